/*
 * Serializable pair holding a user id and a device string, both set directly as public fields.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class AccountTModel implements Serializable{
    public String userid;
    public String device;
}
