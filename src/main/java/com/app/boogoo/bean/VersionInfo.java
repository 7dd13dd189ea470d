/*
 * Holds release details as public string fields plus a force-update flag, and can be serialized.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class VersionInfo  implements Serializable{

	public String Name;
	public String Version;
	public String Size;
	public String UpdateLog;
	public String AppUrl;
	/**
	 * Defaults to 0 when never set, and toString leaves it out.
	 */
	public int ForceUpdate = 0;

	@Override
	public String toString() {
		return "name=" + Name + ",Version=" + Version + ",Size=" + Size + ",UpdateLog=" + UpdateLog + ",AppUrl=" + AppUrl;
	}
	
}
