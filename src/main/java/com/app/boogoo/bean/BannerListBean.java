/*
 * Parcelable banner entry with an int promotion code, an image URL and a link URL. CREATOR and the
 * protected Parcel constructor rebuild it in the same int-then-two-strings order that
 * writeToParcel uses.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轮播图
 */
public class BannerListBean implements Parcelable {
	@Override
	public String toString() {
		// Quotes the two strings but not the number, for example BannerListBean{pushcode=3,
		// imgurl='a.png', link='b'}.
		return "BannerListBean{" +
				"pushcode=" + pushcode +
				", imgurl='" + imgurl + '\'' +
				", link='" + link + '\'' +
				'}';
	}

	/**
	 * pushcode	推广内容码
	 * imgurl	图像地址
	 * link	详细页面地址
	 */

	private int pushcode;
	private String imgurl;
	private String link;

	protected BannerListBean(Parcel in) {
		// The int must be read first because writeToParcel writes it before the two strings.
		// Reading a string first would misalign every field.
		pushcode = in.readInt();
		imgurl = in.readString();
		link = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pushcode);
		dest.writeString(imgurl);
		dest.writeString(link);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BannerListBean> CREATOR = new Creator<BannerListBean>() {
		@Override
		public BannerListBean createFromParcel(Parcel in) {
			return new BannerListBean(in);
		}

		@Override
		public BannerListBean[] newArray(int size) {
			return new BannerListBean[size];
		}
	};

	public int getPushcode() {
		return pushcode;
	}

	public void setPushcode(int pushcode) {
		this.pushcode = pushcode;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
