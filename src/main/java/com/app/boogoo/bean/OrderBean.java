/*
 * Holds an order as the answer sends it: its id, state code and state name, total, the selling
 * anchor, links and the bought products. The history list reuses the class and fills collectlist
 * instead of prolist, so a reader must take the list that matches the answer it parsed.
 */
package com.app.boogoo.bean;

import java.util.List;

/**
 * An order, or in the history list a group of bought products per anchor (collectlist).
 * orderstate "0" is an order still to be paid.
 */
public class OrderBean {
    private String orderid;
    /**
     * This is a string, so the unpaid check is a text comparison with "0", not a numeric one.
     */
    private String orderstate;
    private String statename;
    private String totalprice;
    private String anchorid;
    private String anchorname;
    private String headurl;
    private String link;
    private String courierlink;
    private List<ProlistBean> prolist;
    /**
     * Neither list is initialised here, so either may be null; check before use.
     */
    private List<ProlistBean> collectlist;

    public String getOrderid() {
        return orderid;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public String getStatename() {
        return statename;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public String getAnchorid() {
        return anchorid;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getLink() {
        return link;
    }

    public String getCourierlink() {
        return courierlink;
    }

    public List<ProlistBean> getProlist() {
        return prolist;
    }

    public List<ProlistBean> getCollectlist() {
        return collectlist;
    }

    /**
     * One product line of either list. price, num and salesnum are strings, so a line total such
     * as price times num needs parsing first.
     */
    public static class ProlistBean {
        private String name;
        private String coverurl;
        private String price;
        private String num;
        private String salesnum;
        private String attrdesc;
        private String link;

        public String getName() {
            return name;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getSalesnum() {
            return salesnum;
        }

        public String getAttrdesc() {
            return attrdesc;
        }

        public String getLink() {
            return link;
        }
    }
}
