package com.app.boogoo.bean;

import java.io.Serializable;

/**
 * Extra of the intent that opens MessageActivity: type is the tab to show.
 */
public class NotificationBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
