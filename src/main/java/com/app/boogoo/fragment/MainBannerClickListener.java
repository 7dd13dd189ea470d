package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.BannerImageHolder;
import com.app.boogoo.bean.BannerListBean;

final class MainBannerClickListener implements BannerImageHolder.OnBannerItemClickListener {

    private final MainFragment$3 host;

    private MainBannerClickListener(MainFragment$3 host) {
        this.host = host;
    }

    public static BannerImageHolder.OnBannerItemClickListener create(MainFragment$3 host) {
        return new MainBannerClickListener(host)	;
    }

    @Override
    public void onBannerItemClick(View view, BannerListBean bean) {
        // Forwards the clicked view and its banner bean to the host. The bean is passed as
        // received, with no null check here.
        host.onBannerClick(view, bean);
    }
}
