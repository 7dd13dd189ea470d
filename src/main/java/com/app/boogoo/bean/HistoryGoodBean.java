package com.app.boogoo.bean;

/**
 * A product from the browsing history (getProductHistory). It has the fields of a cart line.
 */
public class HistoryGoodBean extends ShopCarChildBean {
}
