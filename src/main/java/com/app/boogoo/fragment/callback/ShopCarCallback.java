package com.app.boogoo.fragment.callback;

import android.view.View;

/**
 * Cart events the host implements; updateTotal reports count, price and an action code in one
 * call.
 */
public interface ShopCarCallback {
    void updateTotal(int totalCount, int totalPrice, int action);

    void setShopChecked(String id, boolean flag);

    void setAllChecked(boolean flag);

    void changeQuantity(int position);

    void removeItem(int position);

    void onOpenShop(View view);

    void onDelete();

    void onSettle();
}
