/*
 * Holds diamond totals and the log rows behind them: three totals as strings and a list of
 * LogListBean rows. Each row holds a head image URL, content, diamond, pink diamond and price
 * amounts, a date string and a numeric TimeId. All members are plain getter and setter pairs with
 * no parsing or checks, so the totals are never recomputed from the rows here.
 */
package com.app.boogoo.bean;

import java.util.List;

public class EveryDiamondsDetailBean {
    /**
     * The totals are text, so any arithmetic or comparison needs parsing first.
     */
    private String totalDiamonds;
    private String totalPinkDiamonds;
    private String totalPrice;

    public String getTotalDiamonds() {
        return totalDiamonds;
    }

    public void setTotalDiamonds(String totalDiamonds) {
        this.totalDiamonds = totalDiamonds;
    }

    public String getTotalPinkDiamonds() {
        return totalPinkDiamonds;
    }

    public void setTotalPinkDiamonds(String totalPinkDiamonds) {
        this.totalPinkDiamonds = totalPinkDiamonds;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the stored list itself, so callers that add rows change this bean's list; it is null
     * until setLogList runs.
     */
    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    private List<LogListBean> logList;

    /**
     * One log row; its fields are set one by one, and nothing ties a row's amounts to the outer
     * totals.
     */
    public static class LogListBean {
        private String HeadUrl;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        private String Content;
        private String Diamonds;
        private String PinkDiamonds;
        private String Price;
        private String Date;
        /**
         * The only numeric field in a row, defaulting to 0; every other row value is a string.
         */
        private long TimeId;

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getDiamonds() {
            return Diamonds;
        }

        public void setDiamonds(String diamonds) {
            Diamonds = diamonds;
        }

        public String getPinkDiamonds() {
            return PinkDiamonds;
        }

        public void setPinkDiamonds(String pinkDiamonds) {
            PinkDiamonds = pinkDiamonds;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public long getTimeId() {
            return TimeId;
        }

        public void setTimeId(long timeId) {
            TimeId = timeId;
        }


        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }
    }

}
