/*
 * Read-only holder for one page of income data: the count and price totals as Strings plus a list
 * of rows. It has no setters, and MyIncomeActivityBinding shows "0" for either total when it is
 * null.
 */
package com.app.boogoo.bean;

import java.util.List;

/**
 * The user's income records (getUserIncomeMessage) with the order count and sum of the page.
 */
public class UserIncomeBean {
    private String pagecount;
    private String pageprice;
    private List<IncomelistBean> incomelist;

    public String getPagecount() {
        return pagecount;
    }

    public String getPageprice() {
        return pageprice;
    }

    public List<IncomelistBean> getIncomelist() {
        return incomelist;
    }

    /**
     * One income row; all four values, the total price included, stay Strings.
     */
    public static class IncomelistBean {
        private String createtime;
        private String orderid;
        private String source;
        private String totalprice;

        public String getCreatetime() {
            return createtime;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getSource() {
            return source;
        }

        public String getTotalprice() {
            return totalprice;
        }
    }
}
