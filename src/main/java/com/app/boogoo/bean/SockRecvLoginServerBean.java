/*
 * Two public string fields, sign and ip, with no logic.
 */
package com.app.boogoo.bean;

public class SockRecvLoginServerBean {
    public String sign;
    public String ip;
}
