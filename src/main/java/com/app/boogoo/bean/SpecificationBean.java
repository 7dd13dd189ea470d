/*
 * A mutable value of an attribute group, with its id, its group's id, its text and a selected
 * flag. It is Serializable so it can travel in an Intent or a Bundle.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

/**
 * One value of an attribute group in the cart's SKU dialog.
 */
public class SpecificationBean implements Serializable {
    private String id;
    private String parentId;
    private String text;
    /**
     * This is false until setSelected is called; nothing here clears the other values of the same
     * group.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
