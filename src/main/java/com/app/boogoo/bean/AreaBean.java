/*
 * Province and city lists for address picking, added on top of whatever CommonBean carries.
 */
package com.app.boogoo.bean;

import com.app.boogoo.db.model.DeliveryAddressDBModel;

import java.util.List;

/**
 * 省市区
 */
public class AreaBean extends CommonBean {
    public List<DeliveryAddressDBModel> pList;//省
    public List<DeliveryAddressDBModel> cList;//市
}
