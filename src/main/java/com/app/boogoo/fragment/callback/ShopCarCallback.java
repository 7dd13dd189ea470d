/*
 * Callbacks to a host: cart totals, checked state, quantity changes, item removal, opening a shop,
 * delete and settle, plus live-room actions such as closing, switching camera, beauty, gifts, like
 * counts and collection state.
 */
package com.app.boogoo.fragment.callback;

import android.view.View;

public interface ShopCarCallback {
    void updateTotal(int totalCount, int totalPrice, int action);

    void setShopChecked(String id, boolean flag);

    void setAllChecked(boolean flag);

    void changeQuantity(int position);

    void removeItem(int position);

    void onOpenShop(View view);

    void onDelete();

    void onSettle();

    // live-room events from BaseLiveFragment and its subclasses (the host ChatRoomActivity implements them)
    void closeLive(int type);

    void switchCamera();

    void toggleBeauty();

    void onClose(int type);

    void sendGift(Integer anchorId, int giftId, int count);

    void onLikeCount(int count);

    void onCollectionChanged(boolean collected);
}
