package com.bigkoo.pickerview.model;

/**
 * Replacement for Android-PickerView's IPickerViewData: written from the app's use
 * (db/model/DeliveryAddressDBModel implements it). An item that gives its own wheel text.
 */
public interface IPickerViewData {

    String getPickerViewText();
}
