/*
 * Stores one system message per row of the SystemMessage table under a generated id, with a type
 * code, payload strings, read flag and owner uid. localtime is kept as a long and datetime as a
 * string.
 */
package com.app.boogoo.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "SystemMessage")
public class SystemMessageDBModel implements Serializable{

    /**
     * No columnName is given, so ORMLite names the column after the field, id.
     */
    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField(columnName = "type_code")
    public int type_code;

    @DatabaseField(columnName = "data")
    public String data;

    @DatabaseField(columnName = "content")
    public String content;

    @DatabaseField(columnName = "localtime")
    public long localtime;

    @DatabaseField(columnName = "datetime")
    public String datetime;

    @DatabaseField(columnName = "uid")
    public String uid;

    @DatabaseField(columnName = "_data")
    public String _data;

    @DatabaseField(columnName = "isread")
    public String isread;
    public String title;

    @Override
    public String toString() {
        return "SystemMessageDBModel{" +
                "id=" + id +
                ", type_code=" + type_code +
                ", data='" + data + '\'' +
                ", content='" + content + '\'' +
                ", localtime=" + localtime +
                ", datetime='" + datetime + '\'' +
                ", uid='" + uid + '\'' +
                ", _data='" + _data + '\'' +
                ", isread='" + isread + '\'' +
                '}';
    }
}
