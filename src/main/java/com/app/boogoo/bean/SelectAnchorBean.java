/*
 * Models a response made of a code, a message, one product and a list of anchors, as nested beans.
 * The outer class and both static nested classes implement Serializable, so the whole object graph
 * can go through Java serialization, provided the stored List implementation is also serializable.
 * Getters return the stored objects themselves, so a caller who changes the returned list changes
 * this bean.
 */
package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

public class SelectAnchorBean implements Serializable {

    /**
     * code is a string, so comparing it needs equals rather than ==.
     */
    private String code;
    private String message;
    private ProductBean product;
    /**
     * Null until setAnchorlist is called; unlike SpecificationListBean, there is no empty-list
     * default.
     */
    private List<AnchorlistBean> anchorlist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<AnchorlistBean> getAnchorlist() {
        return anchorlist;
    }

    public void setAnchorlist(List<AnchorlistBean> anchorlist) {
        this.anchorlist = anchorlist;
    }

    /**
     * A static nested class, so it can be built and deserialized without an outer
     * SelectAnchorBean. It stores prices as strings and the sales count as an int.
     */
    public static class ProductBean implements Serializable {

        private String productid;
        private String name;
        private String price;
        private String coverurl;
        /**
         * An int here, whereas AnchorlistBean keeps SalesNum as a string, so comparing the two
         * needs a conversion.
         */
        private int salesnum;
        private String origin;
        private String originprice;
        private String attrdesc;

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public int getSalesnum() {
            return salesnum;
        }

        public void setSalesnum(int salesnum) {
            this.salesnum = salesnum;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getOriginprice() {
            return originprice;
        }

        public void setOriginprice(String originprice) {
            this.originprice = originprice;
        }

        public String getAttrdesc() {
            return attrdesc;
        }

        public void setAttrdesc(String attrdesc) {
            this.attrdesc = attrdesc;
        }
    }

    /**
     * Also static nested and Serializable. Its field names start with capitals and are used as
     * they stand by the accessors.
     */
    public static class AnchorlistBean implements Serializable {

        private int AnchorId;
        private String NickName;
        private String HeadUrl;
        private String Area;
        private String SalesNum;
        private int BroadCastState;

        public String getHeadUrl() {
            return HeadUrl;
        }

        /**
         * The parameter headUrl differs in case from the field, so the bare assignment reaches the
         * field HeadUrl.
         */
        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        public int getAnchorId() {
            return AnchorId;
        }

        public void setAnchorId(int AnchorId) {
            this.AnchorId = AnchorId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getBroadCastState() {
            return BroadCastState;
        }

        public void setBroadCastState(int BroadCastState) {
            this.BroadCastState = BroadCastState;
        }

        public String getSalesNum() {
            return SalesNum;
        }

        public void setSalesNum(String SalesNum) {
            this.SalesNum = SalesNum;
        }
    }
}
