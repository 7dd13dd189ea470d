/*
 * Caches a user profile as one row of the CacheUser table, keyed by a generated id and unique per
 * userid. Most values, including counts, are stored as strings. Several flag columns default to
 * "0" on objects built with new, and ORMLite overwrites these defaults with the column values when
 * it reads a row. height, weight, bhw and pics have no @DatabaseField, so they exist only in
 * memory and are not saved or loaded.
 */
package com.app.boogoo.db.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "CacheUser")
public class BasicUserInfoDBModel implements Serializable {

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;

    /**
     * unique, so creating a second row with the same userid fails, and BaseDao.insert then returns
     * -1.
     */
    @DatabaseField(columnName = "userid", unique = true)
    public String userid;

    @DatabaseField(columnName = "idx")
    public String idx;

    @DatabaseField(columnName = "token")
    public String token;

    @DatabaseField(columnName = "nickname")
    public String nickname;

    @DatabaseField(columnName = "sex")
    public String sex;

    @DatabaseField(columnName = "dateOfBirth")
    public String dateOfBirth;

    @DatabaseField(columnName = "age")
    public String age;

    @DatabaseField(columnName = "emotionState")
    public String emotionState;

    @DatabaseField(columnName = "hometown")
    public String hometown;

    @DatabaseField(columnName = "profession")
    public String profession;

    @DatabaseField(columnName = "headurl")
    public String headurl;

    @DatabaseField(columnName = "sign")
    public String sign;

    @DatabaseField(columnName = "diamonds")
    public String diamonds;

    @DatabaseField(columnName = "fansNum")
    public String fansNum;

    @DatabaseField(columnName = "followNum")
    public String followNum;

    /**
     * The Java field is Intimacy, but column-name conditions passed to BaseDao must use
     * "intimacy".
     */
    @DatabaseField(columnName = "intimacy")
    public String Intimacy;

    @DatabaseField(columnName = "videoNum")
    public String videoNum;

    /**
     * These string defaults apply only to new objects; rows read from the table carry their stored
     * values.
     */
    @DatabaseField(columnName = "isv")
    public String isv = "0";

    @DatabaseField(columnName = "loginType")
    public String loginType = "0";

    @DatabaseField(columnName = "isticket")
    public String isticket = "0";

    @DatabaseField(columnName = "ispwdroom")
    public String ispwdroom = "0";

    @DatabaseField(columnName = "email")
    public String email = "";

    /**
     * Stored as an integer column, unlike the string flags above; it starts at 0.
     */
    @DatabaseField(columnName = "role")
    public int role = 0;

    @DatabaseField(columnName = "phoneNum")
    public String phoneNum;

    @DatabaseField(columnName = "pinkdiamonds")
    public String pinkdiamonds;

    /**
     * An int with no initializer, so it is 0 until it is set or loaded.
     */
    @DatabaseField(columnName = "isrealname")
    public int isrealname;

    @DatabaseField(columnName = "isbindbank")
    public int isbindbank;

    @DatabaseField(columnName = "backgroundmap")
    public String backgroundmap;

    @DatabaseField(columnName = "realname")
    public String realname;

    @DatabaseField(columnName = "signstate")
    public String signstate = "0";

    /**
     * This field and the two below it are not mapped to columns, so they come back null after a
     * row is loaded.
     */
    public String height; // 身高

    public String weight; // 体重

    public String bhw; // 三围

    /**
     * Starts as an empty list, not null; it is not persisted.
     */
    public List<String> pics = new ArrayList<String>();

    /**
     * Lists every field except signstate.
     */
    @Override
    public String toString() {
        return "BasicUserInfoDBModel{" +
                "id=" + id +
                ", userid='" + userid + '\'' +
                ", idx='" + idx + '\'' +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", age='" + age + '\'' +
                ", emotionState='" + emotionState + '\'' +
                ", hometown='" + hometown + '\'' +
                ", profession='" + profession + '\'' +
                ", headurl='" + headurl + '\'' +
                ", sign='" + sign + '\'' +
                ", diamonds='" + diamonds + '\'' +
                ", fansNum='" + fansNum + '\'' +
                ", followNum='" + followNum + '\'' +
                ", Intimacy='" + Intimacy + '\'' +
                ", videoNum='" + videoNum + '\'' +
                ", isv='" + isv + '\'' +
                ", loginType='" + loginType + '\'' +
                ", isticket='" + isticket + '\'' +
                ", ispwdroom='" + ispwdroom + '\'' +
                ", email='" + email + '\'' +
                ", role=" + role +
                ", phoneNum='" + phoneNum + '\'' +
                ", pinkdiamonds='" + pinkdiamonds + '\'' +
                ", isrealname=" + isrealname +
                ", isbindbank=" + isbindbank +
                ", backgroundmap='" + backgroundmap + '\'' +
                ", realname='" + realname + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", bhw='" + bhw + '\'' +
                ", pics=" + pics +
                '}';
    }
}
