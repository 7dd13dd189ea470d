package com.app.boogoo.bean;

/**
 * An entry of the share dialog: its icon resource and its name.
 */
public class ShareIconBean {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
