package com.app.boogoo.bean;

import android.databinding.BaseObservable;

import java.util.List;

/**
 * A product shown in a live room (getProductRoomList), with its attribute groups and SKU prices.
 * It is observed by FragmentLiveProductPagerBinding: a new cover url or price (set when the user
 * picks a SKU) is announced as field 6 or 15, the ids that binding refreshes the picture and the
 * price on.
 */
public class ProductRoomBean extends BaseObservable {
    private int id;
    private String productid;
    private String name;
    private String coverurl;
    private String price;
    private String link;
    private List<AttrInfoBean> attrInfo;
    private List<PriceInfoBean> priceInfo;

    public void setId(int id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public String getName() {
        return name;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
        notifyPropertyChanged(6);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(15);
    }

    public String getLink() {
        return link;
    }

    public List<AttrInfoBean> getAttrInfo() {
        return attrInfo;
    }

    public List<PriceInfoBean> getPriceInfo() {
        return priceInfo;
    }

    /**
     * An attribute group of the product and its values.
     */
    public static class AttrInfoBean {
        private String attrname;
        private List<AttrValueListBean> attrValueList;

        public String getAttrname() {
            return attrname;
        }

        public List<AttrValueListBean> getAttrValueList() {
            return attrValueList;
        }

        /**
         * A value of the group: attrid, its name and attrupperid, the id of its group. check is set
         * when the user picks it.
         */
        public static class AttrValueListBean {
            private String attrid;
            private String attrname;
            private String attrupperid;
            private boolean check;

            public String getAttrid() {
                return attrid;
            }

            public String getAttrname() {
                return attrname;
            }

            public String getAttrupperid() {
                return attrupperid;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    /**
     * A SKU of the product. It has the fields of the top-level PriceInfoBean, which the cart's SKU
     * answer uses.
     */
    public static class PriceInfoBean extends com.app.boogoo.bean.PriceInfoBean {
    }
}
