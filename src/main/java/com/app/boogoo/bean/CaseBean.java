/*
 * Parcelable success-case entry with an id, a name, an address URL and an image URL. writeToParcel
 * and the Parcel constructor handle the four strings in the same order, CREATOR rebuilds
 * instances, and toString gives a readable dump for logs.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 成功案例
 */

public class CaseBean implements Parcelable {
    private String CaseId;
    private String Name;
    private String AddressUrl;
    private String ImageUrl;

    public String getCaseId() {
        return CaseId;
    }

    public void setCaseId(String caseId) {
        CaseId = caseId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddressUrl() {
        return AddressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        AddressUrl = addressUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, name, address URL, image URL. The Parcel constructor reads in this
        // same order, so a change on one side must be mirrored on the other.
        dest.writeString(this.CaseId);
        dest.writeString(this.Name);
        dest.writeString(this.AddressUrl);
        dest.writeString(this.ImageUrl);
    }

    public CaseBean() {
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances from a parcel
     * through CREATOR.
     */
    protected CaseBean(Parcel in) {
        this.CaseId = in.readString();
        this.Name = in.readString();
        this.AddressUrl = in.readString();
        this.ImageUrl = in.readString();
    }

    public static final Parcelable.Creator<CaseBean> CREATOR = new Parcelable.Creator<CaseBean>() {
        @Override
        public CaseBean createFromParcel(Parcel source) {
            return new CaseBean(source);
        }

        @Override
        public CaseBean[] newArray(int size) {
            return new CaseBean[size];
        }
    };

    @Override
    public String toString() {
        // Quotes every field, and null values print as null, for example CaseBean{Caseid='7',
        // Name='A', AddressUrl='u', ImageUrl=null}.
        return "CaseBean{" +
                "Caseid='" + CaseId + '\'' +
                ", Name='" + Name + '\'' +
                ", AddressUrl='" + AddressUrl + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                '}';
    }
}
