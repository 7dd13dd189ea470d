/*
 * One recharge option held as public fields. It extends BaseObservable for data binding and is
 * Serializable.
 */
package com.app.boogoo.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class RechargeBean extends BaseObservable implements Serializable {


    /**
     * Fields are written directly, with no notifyPropertyChanged call, so nothing in this class
     * alerts bound views when a value changes.
     */
    public int iconRid;
    public long totalValue;
    public String diamonds;
    public String amount;
    public String sku;
    public int isCheck = 0;
    public String unit;
    public boolean selected = false;

    @Override
    public String toString() {
        // Prints under the name RechargeModel and leaves out isCheck and selected.
        return "RechargeModel{" +
                "iconRid=" + iconRid +
                ", totalValue=" + totalValue +
                ", diamonds=" + diamonds +
                ", amount=" + amount +
                ", sku='" + sku + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
