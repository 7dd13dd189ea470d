package com.app.boogoo.bean;

/**
 * 账号绑定
 */
public class BindAccountBean {
    /**
     * Each flag is a string rather than a boolean, and null until set.
     */
    public String isPh;//是否绑定手机
    public String isQq;//是否绑定qq
    public String isWx;//是否绑定微信
    public String isFb;//是否绑定facebook
}
