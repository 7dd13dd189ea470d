package com.app.boogoo.activity;

/**
 * Sends a brand tap to onItemClicked. The listener interface already supplies a typed
 * BrandlistBean, so no cast is needed.
 */
final class LiveSelectBrandItemClick implements com.app.boogoo.adapter.SelectBrandAdapter.OnBrandClickListener {
  private final LiveSelectBrandActivity activity;

  private LiveSelectBrandItemClick(LiveSelectBrandActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onBrandClick(android.view.View view,
      com.app.boogoo.bean.SelectBrandBean.BrandlistBean brand) {
    activity.onItemClicked(view,brand);
  }

  public static com.app.boogoo.adapter.SelectBrandAdapter.OnBrandClickListener create(
      LiveSelectBrandActivity activity) {
    return new LiveSelectBrandItemClick(activity);
  }
}
