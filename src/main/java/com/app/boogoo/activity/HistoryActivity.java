/*
 * Shows the personal history screen as two tabs over a ViewPager whose pages come from
 * HistoryPagerAdapter. The tabs list holds the two TopTab views in page order, so a tab's index
 * matches its page index. A tab click moves the pager and a page swipe updates the tabs. Both
 * first clear every tab's selected and highlighted state and then mark one tab. The live tab
 * starts out selected.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.adapter.HistoryPagerAdapter;
import com.app.boogoo.widget.TopTab;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseNoPresenterActivity {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.history_live_tab)
    TopTab mHistoryLiveTab;
    @BindView(R.id.history_goodstuff_tab)
    TopTab mHistoryGoodstuffTab;
    @BindView(R.id.top_tab)
    LinearLayout mTopTab;
    @BindView(R.id.history_viewpager)
    ViewPager mHistoryViewpager;

    private HistoryPagerAdapter pagerAdapter;

    /**
     * Index 0 is the live tab and index 1 is the goods tab, matching the pager positions used in
     * onTabClick.
     */
    private List<TopTab> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTopTitle.setText(getString(R.string.personal_history));
        setUpTabs();
    }

    private void setUpTabs() {
        mTopTab.setVisibility(View.VISIBLE);
        tabs.add(mHistoryLiveTab);
        tabs.add(mHistoryGoodstuffTab);
        mHistoryLiveTab.setSelected(true);
        mHistoryLiveTab.setHighlighted(true);
        setUpViewPager();
    }

    private void setUpViewPager() {
        pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager(), context);
        mHistoryViewpager.setAdapter(pagerAdapter);
        mHistoryViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabs.get(position) assumes the adapter has no more pages than there are tabs;
                // with two tabs, position 2 would throw.
                resetTabs();
                ((TopTab) tabs.get(position)).setSelected(true);
                ((TopTab) tabs.get(position)).setHighlighted(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void resetTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setHighlighted(false);
            tabs.get(i).setSelected(false);
        }
    }

    private void onTabClick(View v) {
        resetTabs();
        // The tab is identified by comparing its title with the live-tab string, so any title that
        // differs falls through to page 1. setCurrentItem also fires onPageSelected when the page
        // actually changes, which repeats the reset and the highlight.
        if (getString(R.string.history_live).equals(((TopTab) v).getTitle())) {
            mHistoryViewpager.setCurrentItem(0);
            mHistoryLiveTab.setSelected(true);
            mHistoryLiveTab.setHighlighted(true);
        } else {
            mHistoryViewpager.setCurrentItem(1);
            mHistoryGoodstuffTab.setHighlighted(true);
            mHistoryGoodstuffTab.setSelected(true);
        }

    }

    /**
     * Both ids lead to the same onTabClick, which decides by the tab's title rather than by its
     * id.
     */
    @OnClick({R.id.history_live_tab, R.id.history_goodstuff_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history_live_tab:
                onTabClick(view);
                break;
            case R.id.history_goodstuff_tab:
                onTabClick(view);
                break;
            default:
                break;
        }
    }

}
