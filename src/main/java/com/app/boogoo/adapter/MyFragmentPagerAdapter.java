/*
 * Pages over a fragment list supplied by the caller, taking the count and each item straight from
 * that list. Pages are made visible with show transactions and put away with hide transactions
 * instead of the base class's own removal. As a result, fragments that leave the pager stay added
 * to the manager in a hidden state.
 */
package com.app.boogoo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	private FragmentManager fragmentManager;

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
		this.fragmentManager =fm;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return fragments.get(arg0);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The base call adds or reattaches the fragment. A separate transaction then shows it,
		// undoing any earlier hide from `destroyItem`.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		fragmentManager.beginTransaction().show(fragment).commit();
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// `super` is not called here, so the base class's own removal is skipped. The fragment is
		// looked up by position in the list rather than taken from `object`.
		Fragment fragment = fragments.get(position);
		fragmentManager.beginTransaction().hide(fragment).commit();
	}

}
