/*
 * Serializable order line for a pre-ordered product: product name, an int code, a quantity string,
 * a buyer nickname and a URL.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

/**
 * 预购产品购买订单
 */
public class BuyInfoBean implements Serializable{
    public String productname;
    public int code;
    public String num;
    public String nickname;
    public String url;
}
