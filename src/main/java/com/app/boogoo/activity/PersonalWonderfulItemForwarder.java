package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.VideoBean;

final class PersonalWonderfulItemForwarder implements BaseRecyclerAdapter.OnViewClickListener
{
  private final PersonalWonderfulActivity activity;

  private PersonalWonderfulItemForwarder(PersonalWonderfulActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnViewClickListener create(
      PersonalWonderfulActivity activity)
  {
    return new PersonalWonderfulItemForwarder(activity);
  }

  @Override
  public void onViewClick(View view, Object item)
  {
    // The item must be a VideoBean or null. Any other type throws ClassCastException before
    // the listener runs.
    activity.videoClickListener.onViewClick(view,(VideoBean)item);
  }
}
