/*
 * Holds two balance values as strings, Balance and PinkBalance; the getters and setters only read
 * and write them.
 */
package com.app.boogoo.bean;

public class RedpacketBean {

    private String Balance;
    private String PinkBalance;

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public String getPinkBalance() {
        return PinkBalance;
    }

    public void setPinkBalance(String PinkBalance) {
        this.PinkBalance = PinkBalance;
    }
}
