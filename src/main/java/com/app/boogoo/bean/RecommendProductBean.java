/*
 * Holds a product for the shop lists and passes it between screens as a Parcelable. All nine
 * fields are strings, including price, stock, discount and the sales count, so any arithmetic
 * needs parsing first. Apart from the parcel constructor, only setProductid writes a field, so a
 * bean made with the empty constructor carries nothing but an id.
 */
package com.app.boogoo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product in the shop lists (recommended, all products, an anchor's products and brand sales).
 * It travels as a Parcelable extra when a product is picked for a live. The parcel writes and
 * reads the fields in the same order.
 */
public class RecommendProductBean implements Parcelable {
    private String productid;
    private String name;
    private String coverurl;
    private String price;
    private String salesnum;
    private String commissoin;
    private String discount;
    private String stock;
    private String link;

    public RecommendProductBean() {
    }

    /**
     * Reads the nine strings in the order writeToParcel writes them; a field added in one place
     * but not the other shifts every later value.
     */
    protected RecommendProductBean(Parcel in) {
        productid = in.readString();
        name = in.readString();
        coverurl = in.readString();
        price = in.readString();
        salesnum = in.readString();
        commissoin = in.readString();
        discount = in.readString();
        stock = in.readString();
        link = in.readString();
    }

    /**
     * The framework looks up this static field by name to recreate the bean on the receiving side,
     * through the protected constructor.
     */
    public static final Creator<RecommendProductBean> CREATOR = new Creator<RecommendProductBean>() {
        @Override
        public RecommendProductBean createFromParcel(Parcel in) {
            return new RecommendProductBean(in);
        }

        @Override
        public RecommendProductBean[] newArray(int size) {
            return new RecommendProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productid);
        dest.writeString(name);
        dest.writeString(coverurl);
        dest.writeString(price);
        dest.writeString(salesnum);
        dest.writeString(commissoin);
        dest.writeString(discount);
        dest.writeString(stock);
        dest.writeString(link);
    }

    public String getProductid() {
        return productid;
    }

    /**
     * Lets a caller name a product without a full answer, for example new RecommendProductBean()
     * followed by setProductid(id); every other getter then returns null.
     */
    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getName() {
        return name;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesnum() {
        return salesnum;
    }

    public String getCommissoin() {
        return commissoin;
    }

    public String getDiscount() {
        return discount;
    }

    public String getStock() {
        return stock;
    }

    public String getLink() {
        return link;
    }
}
