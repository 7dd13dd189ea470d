package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Replacement for MZBannerView's MZViewHolder: written from the app's use
 * (adapter/BannerImageHolder implements it). createView makes one page's view; onBind fills it.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
