/*
 * Holds typed references to a parameter row made of a root RelativeLayout, a title TextView and a
 * TagFlowLayout, with no bound variables. The title and flow layout are reached by id and filled
 * by whoever holds the binding; executeBindings only clears the dirty flags.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductParamLayoutBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the title and flowlayout ids to indices 1 and 2 of the array mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final TagFlowLayout flowLayout;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  public final TextView titleText;

  static
  {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.flowlayout, 2);
  }

  public ProductParamLayoutBinding(android.databinding.DataBindingComponent component, View view)
  {
    super(component, view, 0);
    Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
    this.flowLayout = ((TagFlowLayout)views[2]);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    // Only the root has setTag(null); the title and flow layout are found by id and keep their
    // tags.
    this.titleText = ((TextView)views[1]);
    setRootTag(view);
    invalidateAll();
  }

  public static ProductParamLayoutBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    if (!"layout/item_live_product_param_layout_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ProductParamLayoutBinding(component, view);
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x1 is the only flag this binding uses; hasPendingBindings stays true until the next
      // executeBindings clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings()
  {
    // no bound variables; only the dirty flags are cleared
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // No variable id is accepted, so any setVariable call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
