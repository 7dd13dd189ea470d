/*
 * Holds follow, notice and collect flags plus a fan count, all as strings.
 */
package com.app.boogoo.bean;

public class IsFollowBean {
    public String isfollow;
    public String isnotice;
    public String fansnum;
    public String isconllect;
}
