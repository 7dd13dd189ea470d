/*
 * Provides the main screen's top tabs: a title, an icon and a fragment for each page, all indexed
 * by the same position. getCount follows the titles array, so there are two pages. getItem picks
 * the page by its title text and creates its MainItemFragment on first use, with 0 for the anchor
 * page and 1 for the live page, then returns the same instance afterwards.
 */
package com.app.boogoo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.app.boogoo.R;
import com.app.boogoo.fragment.MainItemFragment;

/**
 * 主页顶tab
 *
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private String[] titles={
            "看主播",
            "看直播"
    };

    /**
     * Parallel to titles: icons[i] belongs to the page titled titles[i], so both arrays must keep
     * the same order and length.
     */
    private int[] icons = {
            R.drawable.icon_watch_anchor,
            R.drawable.icon_watch_live
    };

    private MainItemFragment watchAnchorFragment;
    private MainItemFragment liveFragment;
    private MainItemFragment goodsFragment;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        MainItemFragment fragment = null;
        if("看主播".equals(titles[position])){
            if(watchAnchorFragment == null)watchAnchorFragment = new MainItemFragment(0);
            fragment = watchAnchorFragment;
        }else if("看直播".equals(titles[position])){
            if(liveFragment == null) liveFragment = new MainItemFragment(1);
            fragment = liveFragment;
        }else if("看好货".equals(titles[position])){
            if(goodsFragment == null) goodsFragment = new MainItemFragment(2);
            fragment = goodsFragment;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public int getIcon(int position){
        return icons[position];
    }

    public CharSequence getTitle(int position){
        return titles[position];
    }
}
