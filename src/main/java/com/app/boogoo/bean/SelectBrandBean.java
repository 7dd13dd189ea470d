/*
 * Groups the brands under one pinyin initial. The outer group has only getters and is not
 * Parcelable, while each BrandlistBean has setters and parcels itself, so one picked brand can be
 * sent to another screen on its own.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The brands under one pinyin initial (getProductBrandList).
 */
public class SelectBrandBean {
    private String py;
    private List<BrandlistBean> brandlist;

    public String getPy() {
        return py;
    }

    public List<BrandlistBean> getBrandlist() {
        return brandlist;
    }

    /**
     * A brand. type is the row type the brand list gives it (initial header or brand); it is not
     * part of the answer. A picked brand travels as a Parcelable extra.
     */
    public static class BrandlistBean implements Parcelable {
        private String brandid;
        private String brandname;
        /**
         * This stays 0 until setType is called, since the answer does not fill it.
         */
        private int type;

        /**
         * Lets callers build a brand row, such as an initial header, through the setters.
         */
        public BrandlistBean() {
        }

        /**
         * Reads brandid, brandname and then type, in the order writeToParcel writes them, so the
         * row type survives the trip too.
         */
        protected BrandlistBean(Parcel in) {
            brandid = in.readString();
            brandname = in.readString();
            type = in.readInt();
        }

        /**
         * The framework looks up this static field by name to rebuild a brand from a parcel or to
         * make a typed array.
         */
        public static final Creator<BrandlistBean> CREATOR = new Creator<BrandlistBean>() {
            @Override
            public BrandlistBean createFromParcel(Parcel in) {
                return new BrandlistBean(in);
            }

            @Override
            public BrandlistBean[] newArray(int size) {
                return new BrandlistBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(brandid);
            dest.writeString(brandname);
            dest.writeInt(type);
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
