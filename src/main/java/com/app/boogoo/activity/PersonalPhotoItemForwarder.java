/*
 * Bridges the adapter's untyped item-position click to the activity's photoItemListener, which
 * takes a PhotoListBean.
 */
package com.app.boogoo.activity;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.PhotoListBean;

final class PersonalPhotoItemForwarder implements BaseRecyclerAdapter.OnItemPositionClickListener
{
  private final PersonalPhotoActivity activity;

  private PersonalPhotoItemForwarder(PersonalPhotoActivity activity)
  {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemPositionClickListener create(PersonalPhotoActivity activity)
  {
    return new PersonalPhotoItemForwarder(activity);
  }

  @Override
  public void onItemPositionClick(View view, int position, Object item)
  {
    // The cast throws ClassCastException for any other item type, while null passes through. The
    // listener field is read on each click rather than captured at creation.
    activity.photoItemListener.onItemPositionClick(view,position,(PhotoListBean)item);
  }
}
