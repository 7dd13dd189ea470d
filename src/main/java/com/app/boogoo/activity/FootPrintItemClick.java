/*
 * Adapts the adapter's untyped item-click callback to FootPrintActivity.onVideoClick by casting
 * the item to VideoBean.
 */
package com.app.boogoo.activity;

final class FootPrintItemClick implements com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnViewClickListener {
  private final FootPrintActivity activity;

  private FootPrintItemClick(FootPrintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(android.view.View view, java.lang.Object item) {
    // The cast requires each clicked item to be a VideoBean or null; any other type throws
    // ClassCastException here.
    activity.onVideoClick(view,(com.app.boogoo.bean.VideoBean) item);
  }

  public static com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnViewClickListener create(
      FootPrintActivity activity) {
    return new FootPrintItemClick(activity);
  }
}
