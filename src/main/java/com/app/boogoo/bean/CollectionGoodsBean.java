/*
 * Carries one saved product as public string fields plus an integer sales count that starts at 0.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class CollectionGoodsBean implements Serializable {

    public String productid;
    public String title;
    public String price;
    public String description;
    public String imgurl;
    public String link;
    public String shopname;
    public int salesnum = 0;
}
