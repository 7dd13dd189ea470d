/*
 * Pages over a caller's fragment list with `FragmentStatePagerAdapter`, which removes fragments
 * that leave the pager and keeps only their saved state. The count and the items come straight
 * from the list.
 */
package com.app.boogoo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPageAdapter extends FragmentStatePagerAdapter {

  private List<Fragment> fragments;

  public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int arg0) {
    return fragments.get(arg0);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

}
