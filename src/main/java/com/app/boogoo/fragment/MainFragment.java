/*
 * Runs the home screen: a banner fed by a carousel-image presenter, tabs tied to a ViewPager
 * filled by MainPagerAdapter, and a collapsing app bar with pull-to-refresh, scan and search
 * entries. Setup happens in onActivityCreated, using the presenter built in preInit, and the
 * presenter answers through setCarouseImage. A pull calls refreshData on the visible page. That
 * page's reply sends the "mainDataOnRefresh.action" broadcast, which this fragment's receiver uses
 * to stop the spinner. The banner is paused and restarted with the fragment's pause and resume.
 */
package com.app.boogoo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.activity.AnchorPersonalActivity;
import com.app.boogoo.activity.SearchActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.BannerImageHolder;
import com.app.boogoo.adapter.MainPagerAdapter;
import com.app.boogoo.bean.BannerListBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.FragmentMainBinding;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.CarouseImageContract;
import com.app.boogoo.mvp.presenter.CarouseImagePresenter;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.google.zxing.activity.CaptureActivity;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class MainFragment extends BaseFragment implements CarouseImageContract.View
      , SwipyRefreshLayout.OnRefreshListener {


    /**
     * Set in onCreateView and read by every later callback, including the receiver and the app-bar
     * listener, so none of them may run before the view exists.
     */
    private FragmentMainBinding binding;

    /**
     * Created in preInit. onActivityCreated asks it for banner images and onDestroy releases it
     * through onDestory.
     */
    CarouseImageContract.Presenter presenter;
    MainPagerAdapter pagerAdapter;


    @Override
    protected void configureFilter() {
        super.configureFilter();
        // Adds the refresh-finished action to the filter inherited from BaseFragment;
        // MainItemFragment.setAnchorArea sends it after every first-page reply.
        filter.addAction("mainDataOnRefresh.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the refresh-finished action is handled. It stops the spinner that onRefresh
                // started.
                switch (intent.getAction()) {
                    case "mainDataOnRefresh.action":
                        binding.refreshLayout.setRefreshing(false);
                        break;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        // A clickable root consumes touches, so they do not reach views lying behind this
        // fragment.
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.banner.setIndicatorRes(R.drawable.dot_unselect_image, R.drawable.dot_select_image);
        // The reply arrives later in setCarouseImage, which builds the banner pages.
        presenter.getCarouseImage();

        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());

        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);

        // setupWithViewPager creates one tab per adapter page, so the loop below can look tabs up
        // by the same index.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);


        for(int i = 0; i < pagerAdapter.getCount(); i++) {
            LogUtils.debug("TAG", "" + binding.tabLayout.getTabCount());
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets the custom layout, whose title and icon come from the adapter for
                // the same position.
                tab.setCustomView(R.layout.view_main_tab_item);
                TextView titleTextView = (TextView) tab.getCustomView().findViewById(R.id.title);
                ImageView iconImageView  = (ImageView) tab.getCustomView().findViewById(R.id.icon);
                // Only the first tab's title starts selected, matching the ViewPager's initial
                // page 0.
                if(i == 0) {
                    titleTextView.setSelected(true);
                }
                titleTextView.setText(pagerAdapter.getPageTitle(i));
                iconImageView.setImageResource(pagerAdapter.getIcon(i));

            }
        }

        // pull-to-refresh only while the app bar is fully expanded; the toolbar turns opaque after half of it scrolled away
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative as it collapses.
                // For example, with a 400 px bar an offset of -200 or less makes the toolbar
                // opaque white, while between -1 and -199 the colour is left as it was, so it
                // turns transparent again only at offset 0.
                if (verticalOffset >= 0) {
                    binding.refreshLayout.setEnabled(true);
                    binding.toolbar.setBackgroundColor(0x00ffffff);
                } else {
                    if (verticalOffset <= -appBarLayout.getHeight() / 2) {
                        binding.toolbar.setBackgroundColor(0xffffffff);
                    }
                    binding.refreshLayout.setEnabled(false);

                }
            }
        });

        binding.refreshLayout.setOnRefreshListener(this);

        // Method references send the scan button to the QR capture screen and the search bar to
        // SearchActivity.
        binding.scanQrcodeButton.setOnClickListener(this::openScan);
        binding.searchLayout.setOnClickListener(this::openSearch);
    }

    void openScan(View view) {
        ActivityUtils.startActivity(getActivity(), CaptureActivity.class);
    }


    void openSearch(View view) {
        ActivityUtils.startActivity(getActivity(), SearchActivity.class);
    }



    @Override
    public void onRefresh(RefreshDirection direction) {
        // Only the visible page reloads: the adapter item at the current index is refreshed if it
        // is a MainItemFragment. Any other page type triggers no reload.
        Fragment it = pagerAdapter.getItem(binding.viewPager.getCurrentItem());
        if(it instanceof MainItemFragment) {
            ((MainItemFragment) it).refreshData();
        }
    }


    @Override
    public void preInit() {
        // Must run before onActivityCreated and onDestroy use the presenter, which reports back to
        // this fragment as its view.
        presenter = new CarouseImagePresenter(this);
    }


    @Override
    public void setCarouseImage(List<BannerListBean> data) {
        // Replaces the banner pages with the list. Each page's holder gets its own click listener,
        // which routes by pushcode.
        binding.banner.setPages(data, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                BannerImageHolder holder = new BannerImageHolder();
                holder.setOnBannerItemClickListener(this::onBannerItemClick);
                return holder;
            }

            final void onBannerItemClick(View view, BannerListBean data) {
                // Pushcode 0 treats link as a user id and opens that anchor's page. Pushcode 1
                // opens link in a web page with no title bar. Any other code does nothing.
                if(data.getPushcode() == 0) {
                   MainListBean bean = new MainListBean();
                    bean.setUserid(data.getLink());
                    ActivityUtils.startActivityWithSerializable(getActivity(), AnchorPersonalActivity.class, bean);
                } else if(data.getPushcode() == 1) {
                   WebViewParam param = new WebViewParam();
                   param.setUrl(data.getLink());
                   param.setNotitle(true);
                   ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused here and started again in onResume(). Keep the two calls paired.
        binding.banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.banner.start();
    }

    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

}
