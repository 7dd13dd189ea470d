package com.app.boogoo.bean;

import java.io.Serializable;

/**
 * An anchor tag and the html colour it is shown in.
 */
public class TagBean implements Serializable {
    private String tagname;
    private String tagcolor;

    public String getTagname() {
        return tagname;
    }

    public String getTagcolor() {
        return tagcolor;
    }
}
