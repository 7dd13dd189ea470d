package com.app.boogoo.bean;

/**
 * A photo of the user's album (getUserPhotoList). edit and select are the state of the album's
 * edit mode; a bean with an empty imgurl is the add-photo tile.
 */
public class PhotoListBean {
    private String imgid;
    private String imgurl;
    private boolean edit;
    private boolean select;

    public String getImgid() {
        return imgid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
