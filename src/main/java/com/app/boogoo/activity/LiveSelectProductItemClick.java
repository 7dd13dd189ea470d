/*
 * Turns the adapter's untyped item click into a call to
 * LiveSelectProductActivity.onProductSelected, casting the item to RecommendProductBean on the
 * way.
 */
package com.app.boogoo.activity;

final class LiveSelectProductItemClick implements com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnViewClickListener {
  private final LiveSelectProductActivity activity;

  private LiveSelectProductItemClick(LiveSelectProductActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(android.view.View view, java.lang.Object item) {
    // Items other than RecommendProductBean (or null) make this cast throw ClassCastException.
    activity.onProductSelected(view,(com.app.boogoo.bean.RecommendProductBean) item);
  }

  public static com.app.boogoo.adapter.base.BaseRecyclerAdapter.OnViewClickListener create(
      LiveSelectProductActivity activity) {
    return new LiveSelectProductItemClick(activity);
  }
}
