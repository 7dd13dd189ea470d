/*
 * Shows a row of tabs above a ViewPager whose pages come from AnchorShopAdapter, and keeps the
 * highlighted tab and the visible page in step both ways. onActivityCreated builds the tabs from
 * tabTitleIds, highlights the first, and then sets up the pager. A tab click calls selectTabAt,
 * which moves the pager; a swipe fires onPageSelected, which moves the highlight. Both paths index
 * tabs by page position, so tabs and pages must match one to one.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.AnchorShopAdapter;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.widget.TopTab;
import com.app.libcommon.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorShopFragment extends BaseFragment {
    @BindView(R.id.top_tab)
    LinearLayout mTopTab;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private AnchorShopAdapter adapter;

    /**
     * One tab per page of AnchorShopAdapter, in the same order.
     */
    private int[] tabTitleIds = {R.string.shop_my_recommend, R.string.shop_all_goodstuff, R.string.shop_all_video};
    /**
     * Filled in tabTitleIds order by onActivityCreated; entry i belongs to page i of the pager.
     */
    private List<TopTab> tabs = new ArrayList<>();

    /**
     * Passed to the adapter in setupViewPager with whatever values they hold when
     * onActivityCreated runs.
     */
    private String anchorId;
    private String roomId;
    private int shopType;
    private String category;

    @Override
    public void preInit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_viewpager, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTopTab.setBackgroundColor(getResources().getColor(android.R.color.white));
        mViewPager.setBackgroundColor(getResources().getColor(R.color.color_f1f1f1));
        for (int i = 0; i < tabTitleIds.length; i++) {
            TopTab tab = new TopTab(getContext());
            // Width 0 with weight 1.0 makes the three tabs share the row equally, each 32dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ScreenUtils.dpToPx(getContext(), 32), 1.0f);
            lp.gravity = Gravity.CENTER;
            tab.setLayoutParams(lp);

            tab.setTitle(getString(tabTitleIds[i]));
            tab.setLineWidth(ScreenUtils.dpToPx(getContext(), 77));
            tab.setColors(0XFF272728, 0XFFD12C4A);
            tab.setTitleSize(15);

            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position, v));
            tabs.add(tab);
            mTopTab.addView(tab);
        }

        // The size check covers an empty tabTitleIds, where get(0) would throw.
        if (tabs != null && tabs.size() > 0) {
            // 刚开始，选中第一条
            tabs.get(0).setSelected(true);
            tabs.get(0).setIndicatorShown(true);
        }
        // setupViewPager runs after the tabs exist, because onPageSelected indexes into tabs.
        setupViewPager();
    }

    void onTabClick(int position, View view) {
        selectTabAt(position);
    }

    private void setupViewPager() {
        adapter = new AnchorShopAdapter(getChildFragmentManager(), getActivity(), anchorId, roomId, shopType, category);
        mViewPager.setPadding(0, ScreenUtils.dpToPx(getContext(), 5), 0, 0);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // For example, swiping from page 0 to page 2 clears every tab and then highlights
                // tab 2.
                resetTabs();
                tabs.get(arg0).setSelected(true);
                tabs.get(arg0).setIndicatorShown(true);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void resetTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setIndicatorShown(false);
            tabs.get(i).setSelected(false);
        }
    }

    private void selectTabAt(int index) {
        resetTabs();
        tabs.get(index).setSelected(true);
        tabs.get(index).setIndicatorShown(true);
        // When the page changes, setCurrentItem also fires onPageSelected, which repeats the same
        // reset and highlight, so the end state is unchanged.
        mViewPager.setCurrentItem(index);
    }
}
