/*
 * Binds one MainListBean to a click: each click calls LivePlayBackDialog.onVideoClicked with that
 * bean and the clicked view.
 */
package com.app.boogoo.dialog;

import android.view.View;

import com.app.boogoo.bean.MainListBean;

final class LivePlayBackBeanClickListener implements View.OnClickListener {
  private final LivePlayBackDialog dialog;
  /**
   * The bean is captured at creation, so a listener created for each item keeps reporting its own
   * bean.
   */
  private final MainListBean bean;

  private LivePlayBackBeanClickListener(
      LivePlayBackDialog dialog, MainListBean bean) {
    this.dialog = dialog;
    this.bean = bean;
  }

  public static View.OnClickListener create(LivePlayBackDialog dialog, MainListBean bean) {
    return new LivePlayBackBeanClickListener(dialog, bean);
  }

  @Override
  public void onClick(View v) {
    dialog.onVideoClicked(bean, v);
  }
}
