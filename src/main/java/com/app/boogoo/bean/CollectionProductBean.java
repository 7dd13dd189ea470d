/*
 * Holds one anchor's group of collected products as the answer delivers it: the anchor's name and
 * head picture, and a list of CollectlistBean items, each with an id, title, picture, price and
 * link. The group and each item carry their own edit and selected flags, and only setters change
 * them. Nothing here links the group's flags to its items' flags, so the caller must keep them in
 * step.
 */
package com.app.boogoo.bean;

import java.util.List;

/**
 * Collected products grouped by anchor (getCollectionGroupByAnchorList). edit and selected, on
 * the group and on each product, are the state of the list's edit mode, not part of the answer.
 */
public class CollectionProductBean {
    private String anchorname;
    private String headurl;
    /**
     * Nothing here initialises it, so it stays null unless the parser fills it; check it before
     * iterating.
     */
    private List<CollectlistBean> collectlist;
    private boolean edit;
    private boolean selected;

    public String getAnchorname() {
        return anchorname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public List<CollectlistBean> getCollectlist() {
        return collectlist;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class CollectlistBean {
        private String collectid;
        private String title;
        private String imgurl;
        /**
         * The price is text, so a total over the selected items needs each price parsed first.
         */
        private String price;
        private String link;
        private boolean edit;
        private boolean selected;

        public String getCollectid() {
            return collectid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getPrice() {
            return price;
        }

        public String getLink() {
            return link;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
