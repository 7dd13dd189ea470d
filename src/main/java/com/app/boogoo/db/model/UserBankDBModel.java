/*
 * Holds a user's bank card details in the UserBank table; userid is unique, so each user has at
 * most one card row, and id is generated on insert.
 */
package com.app.boogoo.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UserBank")
public class UserBankDBModel{

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    /**
     * A second create with the same userid fails because of the unique constraint.
     */
    @DatabaseField(columnName = "userid", unique = true)
    public String userid;

    @DatabaseField(columnName = "name")
    public String name;

    @DatabaseField(columnName = "cardnum")
    public String cardnum;

    @DatabaseField(columnName = "bankid")
    public String bankid;

    @DatabaseField(columnName = "bankname")
    public String bankname;

    /**
     * Prints every mapped field, including the full cardnum.
     */
    @Override
    public String toString() {
        return "UserBankDBModel{" +
                "id=" + id +
                ", userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", cardnum='" + cardnum + '\'' +
                ", bankid='" + bankid + '\'' +
                ", bankname='" + bankname + '\'' +
                '}';
    }
}
