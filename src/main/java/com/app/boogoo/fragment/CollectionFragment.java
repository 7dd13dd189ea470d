/*
 * Hosts a two-page ViewPager for the collection screen and keeps its two TopTab headers in step
 * with the visible page. Either a swipe or a tab tap can change the page. A swipe reaches
 * onPageSelected, which highlights the tab at the same index. A tap goes through onClick and
 * selectTab, which move the pager and highlight the tapped tab. The tabs list is the shared state
 * that maps page positions to tab views.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.adapter.CollectionPagerAdapter;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.widget.TopTab;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {



    @BindView(R.id.top_tab)
    LinearLayout mTopTab;
    @BindView(R.id.collection_live_tab)
    TopTab mCollectionLiveTab;
    @BindView(R.id.collection_goodstuff_tab)
    TopTab mCollectionGoodstuffTab;
    @BindView(R.id.collection_viewpager)
    ViewPager mCollectionViewpager;

    private CollectionPagerAdapter pagerAdapter;
    /**
     * Index in this list must equal the pager position of the matching page: 0 is the live tab and
     * 1 is the goodstuff tab.
     */
    private List<TopTab> tabs = new ArrayList<>();
    @Override
    public void preInit() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_collection_layout, container, false);
        // The bound views must be set here, because onActivityCreated reads them right after this
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing first keeps the list at exactly two entries if onActivityCreated runs again for
        // a recreated view. Without it, indices 0 and 1 would keep pointing at stale tab views.
        tabs.clear();
        tabs.add(mCollectionLiveTab);
        tabs.add(mCollectionGoodstuffTab);
        // The pager opens on position 0, so the live tab starts out highlighted to match.
        mCollectionLiveTab.setSelected(true);
        mCollectionLiveTab.setHighlighted(true);
        initViewPager();
    }




    private void initViewPager(){
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        pagerAdapter = new CollectionPagerAdapter(getChildFragmentManager(), getActivity());
        mCollectionViewpager.setAdapter(pagerAdapter);
        mCollectionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is used directly as an index into tabs. A third page would
                // therefore go past the end of the two-entry list.
                resetTabs();
                tabs.get(position).setSelected(true);
                tabs.get(position).setHighlighted(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears both flags on every tab so that exactly one tab ends up marked after the caller sets
     * its own.
     */
    private void resetTabs(){
        for(int i = 0; i < tabs.size(); i++){
            tabs.get(i).setHighlighted(false);
            tabs.get(i).setSelected(false);
        }
    }

    private void selectTab(View view){
        resetTabs();
        // The tapped tab is identified by comparing its title with the live string resource. Any
        // title that does not match falls through to the goodstuff branch and page 1.
        if(getString(R.string.collection_live).equals(((TopTab) view).getTitle())){
            // When the page actually changes, setCurrentItem also fires onPageSelected, which
            // resets and highlights the same tab again.
            mCollectionViewpager.setCurrentItem(0);
            mCollectionLiveTab.setSelected(true);
            mCollectionLiveTab.setHighlighted(true);
        }else{
            mCollectionViewpager.setCurrentItem(1);
            mCollectionGoodstuffTab.setHighlighted(true);
            mCollectionGoodstuffTab.setSelected(true);
        }
    }

    @OnClick({R.id.collection_live_tab, R.id.collection_goodstuff_tab})
    public void onClick(View view){
        // Both tab ids share one handler; selectTab works out which tab was tapped from the view
        // itself.
        switch (view.getId()){
            case R.id.collection_live_tab:
            case R.id.collection_goodstuff_tab:
                selectTab(view);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
