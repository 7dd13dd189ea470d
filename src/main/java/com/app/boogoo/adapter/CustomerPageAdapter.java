/*
 * Pages a fixed list of caller-owned views in a ViewPager, where each page's key object is the
 * view itself. The adapter adds and removes views from the container but never alters the list.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CustomerPageAdapter<T extends View> extends PagerAdapter {
    private Context context;
    private List<T> items;

    public CustomerPageAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        // The count follows the list's current size. Changing the list requires the caller to
        // notify the adapter.
        return items.size();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * The view is only removed from the container and stays in the list, so it can be added again
     * when the page returns.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * The same view instance is added and returned. A view can have only one parent, so it must
     * not already be attached elsewhere.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(items.get(position));
        return items.get(position);
    }
}
