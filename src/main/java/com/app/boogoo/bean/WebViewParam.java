package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * What WebViewActivity opens: the url, whether the page hides the title bar, and whether it was
 * opened from a push. Callers pass it as a Parcelable or as a Serializable extra, and the screen
 * reads it back as a Serializable, so it is both.
 */
public class WebViewParam implements Parcelable, Serializable {
    private String url;
    private boolean notitle;
    private boolean fromPush;

    public WebViewParam() {
    }

    protected WebViewParam(Parcel in) {
        url = in.readString();
        notitle = in.readByte() != 0;
        fromPush = in.readByte() != 0;
    }

    public static final Creator<WebViewParam> CREATOR = new Creator<WebViewParam>() {
        @Override
        public WebViewParam createFromParcel(Parcel in) {
            return new WebViewParam(in);
        }

        @Override
        public WebViewParam[] newArray(int size) {
            return new WebViewParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeByte((byte) (notitle ? 1 : 0));
        dest.writeByte((byte) (fromPush ? 1 : 0));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNotitle() {
        return notitle;
    }

    public void setNotitle(boolean notitle) {
        this.notitle = notitle;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }
}
