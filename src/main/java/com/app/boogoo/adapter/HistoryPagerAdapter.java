/*
 * Supplies the two history pages, live and goods, to a ViewPager. The constructor adds both titles
 * and one fragment per title to the base class's title list and fragment map. getItem turns a
 * position into a title and returns the stored fragment, building a new one from the title only
 * when the map holds none.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseFragmentPagerAdapter;
import com.app.boogoo.fragment.HistoryGoodStuffFragment;
import com.app.boogoo.fragment.HistoryLiveFragment;

/**
 * 历史记录滑动 适配
 *
 */
public class HistoryPagerAdapter extends BaseFragmentPagerAdapter {

    public HistoryPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
        initFragments();
    }

    private void initFragments(){
        String title1 =  context.getString(R.string.history_live);
        String title2 =  context.getString(R.string.history_goodstuff);
        titles.add(title1);
        titles.add(title2);
        fragments.put(title1,new HistoryLiveFragment());
        fragments.put(title2,new HistoryGoodStuffFragment());
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        String title = titles.get(position);
        fragment = fragments.get(title);
        if(fragment == null){
            // Titles are compared with the current resource strings; a title that matches neither
            // string yields null.
            if(context.getString(R.string.history_live).equals(title)){
                fragment = new HistoryLiveFragment();
            }else if(context.getString(R.string.history_goodstuff).equals(title)){
                fragment = new HistoryGoodStuffFragment();
            }
        }

        return fragment;
    }
}
