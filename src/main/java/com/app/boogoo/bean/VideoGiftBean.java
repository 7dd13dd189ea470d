/*
 * Holds a reply with a numeric result code, two coin values kept as strings, and the gift that was
 * sent. The gift is a nested GiftBean, and all fields are read and written through plain getters
 * and setters.
 */
package com.app.boogoo.bean;

public class VideoGiftBean {


    /**
     * An int, so it reads 0 until it is set.
     */
    private int ret;

    private String leftcoin;
    private String targetcoin;
    private GiftBean gift;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }


    public String getLeftcoin() {
        return leftcoin;
    }

    public void setLeftcoin(String leftcoin) {
        this.leftcoin = leftcoin;
    }

    public String getTargetcoin() {
        return targetcoin;
    }

    public void setTargetcoin(String targetcoin) {
        this.targetcoin = targetcoin;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    /**
     * A gift record with an int id and count, and its type, name and price kept as strings; the
     * price is not parsed here.
     */
    public static class GiftBean {

        private int Id;
        private String Type;
        private String Name;
        private String Price;
        private int Num;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }
    }
}
