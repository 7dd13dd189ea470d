/*
 * Carries an image URL, a picture name and a defaultPic int through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (url, picName,
 * defaultPic) because Parcel reads are positional.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PicViewBean implements Parcelable {

    public String url;
    public String picName;
    public int defaultPic;

    /**
     * Leaves url and picName null and defaultPic 0.
     */
    public PicViewBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.picName);
        dest.writeInt(this.defaultPic);
    }

    /**
     * Called by CREATOR.createFromParcel; changing the read order without changing writeToParcel
     * to match would put values into the wrong fields.
     */
    protected PicViewBean(Parcel in) {
        this.url = in.readString();
        this.picName = in.readString();
        this.defaultPic = in.readInt();
    }

    public static final Creator<PicViewBean> CREATOR = new Creator<PicViewBean>() {
        @Override
        public PicViewBean createFromParcel(Parcel source) {
            return new PicViewBean(source);
        }

        @Override
        public PicViewBean[] newArray(int size) {
            return new PicViewBean[size];
        }
    };
}
