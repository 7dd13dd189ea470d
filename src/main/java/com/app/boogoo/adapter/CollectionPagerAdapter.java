/*
 * Sets up two tabs for the collection screen, each mapped from its localized title to a fragment.
 * Positions come from the order of titles. getItem goes from position to title to fragment, and
 * builds a fragment itself only when the map has none for that title.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseFragmentPagerAdapter;
import com.app.boogoo.fragment.CollectionAnchorFragment;
import com.app.boogoo.fragment.CollectionGoodFragment;
import com.app.boogoo.fragment.CollectionLiveFragment;

public class CollectionPagerAdapter extends BaseFragmentPagerAdapter {
    public CollectionPagerAdapter(FragmentManager fm, Context context) {
        super(fm, context);
        initTabs();
    }

    /**
     * The add order sets the tab order: live at position 0, goods at position 1. If the two
     * resource strings were equal, the second put would replace the first fragment.
     */
    private void initTabs(){
        String title1 = context.getString(R.string.collection_live);
        String title2 = context.getString(R.string.collection_goodstuff);

        titles.add(title1);
        titles.add(title2);

        fragments.put(title1,new CollectionAnchorFragment());
        fragments.put(title2,new CollectionGoodFragment());
    }

    /**
     * The fallback applies only when the map has no entry for a title. Since initTabs fills both
     * entries, it normally returns the stored instance.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        String title = titles.get(position);
        fragment = fragments.get(title);
        if(fragment == null){
            if(context.getString(R.string.collection_live).equals(title)){
                if(fragment == null) {
                    fragment = new CollectionLiveFragment();
                }
            }else if(context.getString(R.string.collection_goodstuff).equals(title)){
                if(fragment == null) {
                    fragment = new CollectionGoodFragment();
                }
            }
        }
        return fragment;
    }
}
