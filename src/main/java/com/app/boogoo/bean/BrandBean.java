package com.app.boogoo.bean;

import java.io.Serializable;

/**
 * A brand under a product class (ClassBean.item). brandstate marks the selected brand.
 */
public class BrandBean implements Serializable {
    private String brandid;
    private String brandname;
    private boolean brandstate;

    public String getBrandid() {
        return brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public boolean isBrandstate() {
        return brandstate;
    }

    public void setBrandstate(boolean brandstate) {
        this.brandstate = brandstate;
    }
}
