/*
 * Holds one search result as two lists, SearchAnchorBean entries and SearchProductBean entries, on
 * top of the common response fields; the setters store the given lists without copying them.
 */
package com.app.boogoo.bean;

import java.util.List;

public class CommonSearchResultBean extends CommonBean {

	private List<SearchAnchorBean> anchorlist;
	private List<SearchProductBean> prolist;

	public List<SearchAnchorBean> getAnchorlist() {
		return anchorlist;
	}

	public void setAnchorlist(List<SearchAnchorBean> anchorlist) {
		this.anchorlist = anchorlist;
	}

	public List<SearchProductBean> getProlist() {
		return prolist;
	}

	public void setProlist(List<SearchProductBean> prolist) {
		this.prolist = prolist;
	}

}
