/*
 * Holds one node of a parent/child address tree in the deliveryaddress table, linked through id
 * and parentId, with its display text in value. iid is the generated row key, separate from id.
 * The address picker shows value through getPickerViewText.
 */
package com.app.boogoo.db.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 收货地址
 */
@DatabaseTable(tableName = "deliveryaddress")
public class DeliveryAddressDBModel implements IPickerViewData,Serializable {

    /**
     * 自增主键
     */
    @DatabaseField(generatedId = true, columnName = "iid")
    public int iid;

    /**
     * id
     */
    @DatabaseField(columnName = "id")
    public int id;

    /**
     * 父id
     */
    @DatabaseField(columnName = "parentId")
    public int parentId;

    /**
     * 地址值
     */
    @DatabaseField(columnName = "value")
    public String value;

    @Override
    public String getPickerViewText() {
        return value;
    }
}
