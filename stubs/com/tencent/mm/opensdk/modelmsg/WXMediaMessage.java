package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/**
 * Plain stand-in for the WeChat SDK's WXMediaMessage: title, description, thumbnail and the
 * shared web page.
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public WXWebpageObject mediaObject;
    public Bitmap thumb;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setThumbImage(Bitmap bitmap) {
        this.thumb = bitmap;
    }
}
