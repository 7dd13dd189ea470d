/*
 * Three public fields, barid, force and url, with only Java's default values.
 */
package com.app.boogoo.bean;

public class ReceiveBroadcastModel {
    public int barid;
    public int force;
    public String url;


}
