/*
 * Reports one cart item together with its updated price information.
 */
package com.app.boogoo.fragment.callback;

import com.app.boogoo.bean.PriceInfoBean;
import com.app.boogoo.bean.ShopCarChildBean;

public interface ShopCarPriceCallback {
    void onPriceUpdated(ShopCarChildBean item, PriceInfoBean serve);
}
