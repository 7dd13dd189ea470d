/*
 * Pager adapter whose page count and page titles come from the titles list, one title per page in
 * order.
 */
package com.app.boogoo.adapter.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
	
	protected List<String> titles = new ArrayList<>();
	protected Map<String, Fragment> fragments = new HashMap<>();
	protected FragmentManager fragmentManager;
	protected Context context;
	
	public BaseFragmentPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.fragmentManager = fm;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as POSITION_NONE makes the pager drop and recreate all pages on
		// each notifyDataSetChanged, so changed titles or fragments show up.
		return POSITION_NONE;
	}

}
