/*
 * Shows the user's orders as five tabs above a ViewPager that holds one OrderFragment per tab. Tab
 * clicks and page swipes both end in selectTab, which keeps the tab highlight and the current page
 * in step. The starting page comes from the "selectItem" extra shifted by one. The top bar gets a
 * help popup that opens a web page and a search button that opens order search.
 */
package com.app.boogoo.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.adapter.MyPageAdapter;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.fragment.OrderFragment;
import com.app.boogoo.widget.TopTab;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseNoPresenterActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.top_tab)
    LinearLayout mTopTab;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.help_btn)
    ImageView mHelpBtn;

    @BindView(R.id.search_btn)
    ImageView mSearchBtn;

    private MyPageAdapter pagerAdapter;
    /**
     * tabTitles and tabTypes are index-aligned: entry i of tabTypes goes to the OrderFragment
     * under title i, so the all-orders tab gets -1.
     */
    private final int[] tabTitles = {R.string.order_all, R.string.order_pending_payment,
            R.string.order_waiting_delivery, R.string.order_receiving_goods, R.string
            .order_history};
    private final int[] tabTypes = {-1, 0,
            1, 2,
            6};

    private List<TopTab> tabViews = new ArrayList<>();


    /**
     * Read from the "selectItem" extra, defaulting to -1; initViewPager opens page initialTab + 1.
     */
    private int initialTab = 0;
    PopupWindow helpPopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_tab_viewpager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpTabsAndButtons();
        initViewPager();
        showLoadingDialog();
    }

    private void showLoadingDialog() {
        showDialog();
    }

    private void setUpTabsAndButtons() {
        initialTab = intent.getIntExtra("selectItem", -1);
        mTopTitle.setText(getString(R.string.personal_order));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 50));
        mTopTab.setLayoutParams(params);
        mTopTab.setBackgroundColor(Color.WHITE);

        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            TopTab t = new TopTab(context);
            // Giving each tab weight 1 makes the five tabs share the bar's width equally.
            t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPx(context, 50), 1));
            t.setTitle(getString(tabTitles[i]));
            t.setLineWidth(ScreenUtils.dpToPx(context, 60));
            t.setLineColor(0xffff5800);
            t.setTextColors(0xff1f1f1f, 0xffff5800);
            t.setTitleSize(15);
            t.setOnClickListener(v -> {
                onTabClicked(index, v);
            });
            tabViews.add(t);
            mTopTab.addView(t);
        }
        // Tab 0 starts highlighted; if the initial page is not 0, onPageSelected moves the
        // highlight.
        if (tabViews != null && tabViews.size() > 0) {
            tabViews.get(0).setSelected(true);
            tabViews.get(0).setLineVisible(true);
        }

        mHelpBtn.setVisibility(View.VISIBLE);
        mHelpBtn.setOnClickListener(v -> {
            showHelpPopup(v);
        });
        mSearchBtn.setVisibility(View.VISIBLE);
        mSearchBtn.setOnClickListener(v -> {
            openOrderSearch(v);
        });
    }

    void onTabClicked(int i, View v) {
        selectTab(i);
    }

    void showHelpPopup(View v) {
        // A new 100 by 31 dp popup is built on each press of the help button and stored so the
        // help item can dismiss it.
        helpPopup = new PopupWindow(ScreenUtils.dpToPx(context, 100), ScreenUtils.dpToPx(context, 31));
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_help, null);
        TextView tv = view.findViewById(R.id.help_btn);
        tv.setOnClickListener(v1 -> {
            onHelpItemClicked(v1);
        });
        helpPopup.setContentView(view);
        // A background drawable is set so that, with setOutsideTouchable, a touch outside
        // dismisses the popup.
        helpPopup.setBackgroundDrawable(new BitmapDrawable());
        helpPopup.setOutsideTouchable(true);
        helpPopup.showAtLocation(mHelpBtn, Gravity.TOP | Gravity.RIGHT, ScreenUtils.dpToPx
                (context, 10), ScreenUtils.dpToPx(context, 68));
    }

    void onHelpItemClicked(View v) {
        WebViewParam param = new WebViewParam();
        param.setUrl(AppConfig.ORDER_HELP_URL);
        ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, param);
        helpPopup.dismiss();
    }

    void openOrderSearch(View v) {
        ActivityUtils.startActivity(activity, SearchOrderActivity.class);
    }


    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            list.add(new OrderFragment(tabTypes[i]));
        }
        pagerAdapter = new MyPageAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 5 keeps all five pages alive once created, so switching tabs does not rebuild
        // fragments.
        mViewpager.setOffscreenPageLimit(5);
        // Only onPageSelected(position) acts; it calls selectTab with the page index.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shifted by one: a missing extra (-1) opens page 0, all orders, while 0 opens page 1.
        mViewpager.setCurrentItem(initialTab + 1);
    }

    private void clearTabSelection() {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setLineVisible(false);
            tabViews.get(i).setSelected(false);
        }
    }

    /**
     * Also reached from onPageSelected. After a tab click, setCurrentItem fires onPageSelected,
     * which calls back here with the same index; setting the page that is already current ends the
     * loop.
     */
    private void selectTab(int position) {
        clearTabSelection();
        // position must be a valid tab index, 0 to 4 here, since it indexes tabViews directly.
        tabViews.get(position).setSelected(true);
        tabViews.get(position).setLineVisible(true);
        mViewpager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
