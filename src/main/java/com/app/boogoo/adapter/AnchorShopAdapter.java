/*
 * Pager adapter for an anchor's shop with three tabs, recommended picks, all goods and all videos,
 * titled from string resources. initTabs fills the title list and a title-keyed fragment map once
 * in the constructor, passing the anchor id, name, shop type and keyword on, and getItem looks a
 * fragment up by the title at its position. getItem only builds a new fragment when the map has
 * none for the title, matching the title against the same three strings.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseFragmentPagerAdapter;
import com.app.boogoo.fragment.ShopAllGoodStuffFragment;
import com.app.boogoo.fragment.ShopAllVideoFragment;
import com.app.boogoo.fragment.ShopMyRecommendFragment;

public class AnchorShopAdapter extends BaseFragmentPagerAdapter {

    private String anchorId;
    private String anchorName;
    private int shopType;
    private String keyword;
    public AnchorShopAdapter(FragmentManager fm, Context context, String anchorId ,String anchorName , int shopType , String keyword) {
        super(fm, context);
        this.anchorId = anchorId;
        this.shopType = shopType ;
        this.anchorName = anchorName;
        this.keyword = keyword;
        initTabs();
    }

    private void initTabs() {
        // Title order sets tab positions: 0 recommend, 1 goods, 2 video.
        String name1 = context.getString(R.string.shop_my_recommend);
        String name2 = context.getString(R.string.shop_all_goodstuff);
        String name3 = context.getString(R.string.shop_all_video);

        titles.add(name1);
        titles.add(name2);
        titles.add(name3);

        fragments.put(name1, new ShopMyRecommendFragment(anchorId,anchorName , shopType , keyword));
        // The goods fragment gets a fixed 0 as its fourth argument, here and in getItem.
        fragments.put(name2, new ShopAllGoodStuffFragment(anchorId,anchorName , shopType ,  0, keyword ));
        fragments.put(name3, new ShopAllVideoFragment(anchorId , shopType));
    }

    @Override
    public Fragment getItem(int position) {
        String name = titles.get(position);
        Fragment fragment = fragments.get(name);
        // A title missing from the map that matches none of the three strings yields null.
        if (fragment == null) {
            if (context.getString(R.string.shop_my_recommend).equals(name)) {
                fragment = new ShopMyRecommendFragment(anchorId , anchorName , shopType , keyword );
            } else if (context.getString(R.string.shop_all_goodstuff).equals(name)) {
                fragment = new ShopAllGoodStuffFragment(anchorId , anchorName , shopType ,  0 , keyword );
            } else if (context.getString(R.string.shop_all_video).equals(name)) {
                fragment = new ShopAllVideoFragment(anchorId , shopType);
            }
        }

        return fragment;
    }
}
