/*
 * Standalone response holding a live list of T and a video list of K, with its own code starting
 * at "-1"; toString prints only videodata.
 */
package com.app.boogoo.bean;

import java.util.List;

public class LiveVideoListBean<T,K> {
	public String code="-1";
	public String message;
	public String msg;
	public long time=0;
	public int type = 0;
	public int index;
	public List<T> livedata;
	public List<K> videodata;
	@Override
	public String toString() {
		return "CommonParseListBean{" +
				"data=" + videodata +
				'}';
	}
}
