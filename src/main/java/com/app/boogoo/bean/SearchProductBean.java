/*
 * A search hit for a product. It takes type from CommonSearchBean, which tells product hits from
 * anchor hits, and adds the name, cover url, current and original price, sales and link, all as
 * text.
 */
package com.app.boogoo.bean;

/**
 * A product found by the search.
 */
public class SearchProductBean extends CommonSearchBean {
    private String name;
    private String coverurl;
    private String price;
    private String originprice;
    private String salesnum;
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

    public String getOriginprice() {
        return originprice;
    }

    public String getSalesnum() {
        return salesnum;
    }

    public String getLink() {
        return link;
    }
}
