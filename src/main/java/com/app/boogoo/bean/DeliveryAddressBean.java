/*
 * Carries one delivery address between screens. Its fields come from the address answer, and the
 * Parcelable methods flatten and rebuild them so the address can ride in an Intent. state is the
 * only int field and the only one with a setter, so the default mark is the one value callers
 * change.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address (getAddressInfo). state 1 marks the default address. areaid is a number in
 * text. It travels as a Parcelable extra to the edit screen.
 */
public class DeliveryAddressBean implements Parcelable {
    private String addressid;
    private String name;
    private String phone;
    private String areaid;
    private String areaname;
    private String detailaddress;
    private int state;

    public DeliveryAddressBean() {
    }

    /**
     * Reads six strings and then the int state, in exactly the order writeToParcel writes them; a
     * field added to only one side shifts every later value.
     */
    protected DeliveryAddressBean(Parcel in) {
        addressid = in.readString();
        name = in.readString();
        phone = in.readString();
        areaid = in.readString();
        areaname = in.readString();
        detailaddress = in.readString();
        state = in.readInt();
    }

    /**
     * The framework finds this static field by name, to rebuild a bean from a parcel or to
     * allocate a typed array.
     */
    public static final Creator<DeliveryAddressBean> CREATOR = new Creator<DeliveryAddressBean>() {
        @Override
        public DeliveryAddressBean createFromParcel(Parcel in) {
            return new DeliveryAddressBean(in);
        }

        @Override
        public DeliveryAddressBean[] newArray(int size) {
            return new DeliveryAddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(areaid);
        dest.writeString(areaname);
        dest.writeString(detailaddress);
        dest.writeInt(state);
    }

    public String getAddressid() {
        return addressid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getDetailaddress() {
        return detailaddress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
