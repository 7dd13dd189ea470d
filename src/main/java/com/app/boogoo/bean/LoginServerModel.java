package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The IM login request: the user id and token, and the sign the login-server lookup hands out.
 * It is sent as JSON (userid, token, sign) in the 2001 frames, and travels to IService as the
 * command extra, put by some callers as a Parcelable and by others as a Serializable.
 */
public class LoginServerModel implements Parcelable, Serializable {
    private long userid;
    private String token;
    private String sign;

    public LoginServerModel(long userid, String token) {
        this.userid = userid;
        this.token = token;
    }

    protected LoginServerModel(Parcel in) {
        userid = in.readLong();
        token = in.readString();
        sign = in.readString();
    }

    public static final Creator<LoginServerModel> CREATOR = new Creator<LoginServerModel>() {
        @Override
        public LoginServerModel createFromParcel(Parcel in) {
            return new LoginServerModel(in);
        }

        @Override
        public LoginServerModel[] newArray(int size) {
            return new LoginServerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userid);
        dest.writeString(token);
        dest.writeString(sign);
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "LoginServerModel{" +
                "userid=" + userid +
                ", token='" + token + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
