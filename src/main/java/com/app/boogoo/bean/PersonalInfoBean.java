/*
 * Pairs a BasicUserInfoDBModel with a ReplenishBean of extra counters, held as two plain fields
 * with getters and setters that do no checks.
 */
package com.app.boogoo.bean;

import com.app.boogoo.db.model.BasicUserInfoDBModel;

public class PersonalInfoBean {
    private BasicUserInfoDBModel userinfo;
    /**
     * Starts null, so getReplenish returns null until setReplenish is called.
     */
    private ReplenishBean replenish;

    public BasicUserInfoDBModel getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(BasicUserInfoDBModel userinfo) {
        this.userinfo = userinfo;
    }

    public ReplenishBean getReplenish() {
        return replenish;
    }

    public void setReplenish(ReplenishBean replenish) {
        this.replenish = replenish;
    }
}
