/*
 * One search-history record made of an id, search text, a click count and a type, all stored as
 * strings.
 */
package com.app.boogoo.bean;

public class SearchHistoryBean {

    private String Id;
    private String Search;
    /**
     * ClickCount is a string, so counting or sorting it numerically needs parsing by the caller.
     */
    private String ClickCount;
    private String Type;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String Search) {
        this.Search = Search;
    }

    public String getClickCount() {
        return ClickCount;
    }

    public void setClickCount(String ClickCount) {
        this.ClickCount = ClickCount;
    }

    public String getType() {
        return Type;
    }

    /**
     * The assignment needs no this. prefix because the parameter type differs in case from the
     * field Type.
     */
    public void setType(String type) {
        Type = type;
    }
}
