/*
 * Describes a gift type with display, price and integer attributes, with state starting at 0. The
 * nested AcceptGift carries a received gift with sender, receiver, count, gift id and coin
 * strings.
 */
package com.app.boogoo.bean;

public class GiftBean {
    public int id;
    public String name;
    public String price;
    public String Description;
    public String ImageFile;
    public String ImageName;
    public String imageurl;
    public int Charm;
    public int Rich;
    public int Suffer;
    public int sort;
    public int type;
    public int gifttype;

    public int state = 0;

    public static class AcceptGift  extends CommonBean{
        public int type;
        public OnlineListModel from;
        public OnlineListModel to;
        public int number;
        public int giftid;
        public String coin;
        public String anchor_coin;
    }




}
