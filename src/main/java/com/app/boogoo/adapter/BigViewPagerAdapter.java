/*
 * Fragment pager that shows one ViewPicFragment per PicViewBean in the given list, each built in
 * getItem with the shared click listener attached. The page count is the list size, and the list
 * is held by reference, so changes to it change the count; a null list makes getCount throw.
 */
package com.app.boogoo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.fragment.ViewPicFragment;

import java.util.List;

public class BigViewPagerAdapter extends FragmentPagerAdapter {

    private List<PicViewBean> pics;
    private View.OnClickListener clickListener;

    public BigViewPagerAdapter(FragmentManager fm , List<PicViewBean> pics , View.OnClickListener clickListener) {
        super(fm);
        this.pics = pics;
        this.clickListener = clickListener;
    }

    @Override
    public Fragment getItem(int pos) {
        // FragmentPagerAdapter calls getItem only when the manager has no fragment for that
        // position yet, so the listener is set on each fresh instance.
        ViewPicFragment fragment = ViewPicFragment.newInstance(pics.get(pos));
        fragment.setClickListener(clickListener);
        return fragment;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
