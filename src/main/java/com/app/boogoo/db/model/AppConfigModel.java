/*
 * Maps one key/value configuration entry to the AppConfig table; keys is unique, so each key can
 * have at most one row, and id is generated on insert.
 */
package com.app.boogoo.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "AppConfig")
public class AppConfigModel implements Serializable{

    @DatabaseField(generatedId = true, columnName = "id")
    private long id;

    @DatabaseField(columnName = "keys", unique = true)
    public String keys;

    @DatabaseField(columnName = "value")
    public String value;

    /**
     * ORMLite uses this no-argument constructor to build objects from the rows it reads.
     */
    public AppConfigModel(){

    }

    public AppConfigModel(String keys, String value){
        this.keys = keys;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
