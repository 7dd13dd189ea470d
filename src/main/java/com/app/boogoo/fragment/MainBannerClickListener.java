/*
 * Wraps another OnBannerItemClickListener and passes each banner click through unchanged to it,
 * with the clicked view and its BannerListBean.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.BannerImageHolder;
import com.app.boogoo.bean.BannerListBean;

final class MainBannerClickListener implements BannerImageHolder.OnBannerItemClickListener {

    /**
     * The wrapped receiver, taken without checks; a null host fails only when the first banner
     * click arrives.
     */
    private final BannerImageHolder.OnBannerItemClickListener host;

    private MainBannerClickListener(BannerImageHolder.OnBannerItemClickListener host) {
        this.host = host;
    }

    public static BannerImageHolder.OnBannerItemClickListener create(BannerImageHolder.OnBannerItemClickListener host) {
        return new MainBannerClickListener(host)	;
    }

    @Override
    public void onBannerItemClick(View view, BannerListBean bean) {
        host.onBannerItemClick(view, bean);
    }
}
