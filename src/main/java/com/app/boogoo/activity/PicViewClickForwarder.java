package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click, with the clicked view, to the activity's onPictureClick, which runs the delete
 * button's own handler.
 */
final class PicViewClickForwarder implements View.OnClickListener
{
  private final PicViewActivity activity;

  private PicViewClickForwarder(PicViewActivity activity)
  {
    this.activity = activity;
  }

  public static View.OnClickListener create(PicViewActivity activity)
  {
    return new PicViewClickForwarder(activity);
  }

  @Override
  public void onClick(View view)
  {
    activity.onPictureClick(view);
  }
}
