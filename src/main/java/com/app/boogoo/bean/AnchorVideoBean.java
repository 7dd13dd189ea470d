/*
 * Parcelable group of an anchor's videos under one year string. It writes and reads the year and
 * then the video list, with CREATOR rebuilding instances.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AnchorVideoBean implements Parcelable {

    public String year;
    public List<VideoBean> videolist;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        // writeList writes each element as a generic Parcel value, so every VideoBean must be a
        // type Parcel can write.
        dest.writeList(this.videolist);
    }

    public AnchorVideoBean() {
    }

    protected AnchorVideoBean(Parcel in) {
        this.year = in.readString();
        // A fresh list is filled with the VideoBean class loader, so a list written as null comes
        // back empty rather than null.
        this.videolist = new ArrayList<VideoBean>();
        in.readList(this.videolist, VideoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AnchorVideoBean> CREATOR = new Parcelable.Creator<AnchorVideoBean>() {
        @Override
        public AnchorVideoBean createFromParcel(Parcel source) {
            return new AnchorVideoBean(source);
        }

        @Override
        public AnchorVideoBean[] newArray(int size) {
            return new AnchorVideoBean[size];
        }
    };
}
