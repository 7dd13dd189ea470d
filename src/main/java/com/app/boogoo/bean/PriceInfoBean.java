package com.app.boogoo.bean;

import java.io.Serializable;

/**
 * One SKU of a product: skuid is the value ids of the chosen attributes joined with ":", with its
 * price, stock, picture and the text of the chosen attributes. stock may be missing (null).
 */
public class PriceInfoBean implements Serializable {
    private String skuid;
    private String price;
    private Integer stock;
    private String imgurl;
    private String attrdesc;

    public String getSkuid() {
        return skuid;
    }

    public String getPrice() {
        return price;
    }

    public Integer getStock() {
        return stock;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getAttrdesc() {
        return attrdesc;
    }
}
