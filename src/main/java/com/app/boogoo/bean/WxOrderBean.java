/*
 * Adds four string payment fields to the fields inherited from CommonBean.
 */
package com.app.boogoo.bean;

public class WxOrderBean extends CommonBean{
    public String prepayid;
    public String noncestr;
    public String sign;
    public String timestamp;
}
