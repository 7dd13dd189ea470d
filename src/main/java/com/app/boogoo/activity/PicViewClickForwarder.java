package com.app.boogoo.activity;

import android.view.View;

/**
 * Routes a click to the activity's delete button, whose own handler runs.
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
    activity.mDeleteBtn.performClick();
  }
}
