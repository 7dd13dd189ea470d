/*
 * Shows one recharge option: the diamond count as is and the price formatted through the rmb
 * string resource. setRecharge, or setVariable id 18, stores the bean and also registers it as
 * observed local field 0. A change the bean reports for field id 0 then goes through onFieldChange
 * and onRechargeChanged and sets dirty bit 0x1 as well. Both paths end in the same
 * executeBindings, which reads the diamonds and amount fields directly from the bean.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.RechargeBean;

public class RechargeDiamondBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final TextView diamondText;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final TextView priceText;
  private RechargeBean recharge;

  public RechargeDiamondBinding(android.databinding.DataBindingComponent component, View view)
  {
    // The third argument 1 reserves one observed local field, the slot setRecharge fills.
    super(component, view, 1);
    Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
    this.diamondText = ((TextView)views[1]);
    this.diamondText.setTag(null);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    this.priceText = ((TextView)views[2]);
    this.priceText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static RechargeDiamondBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    if (!"layout/item_recharge_diamond_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new RechargeDiamondBinding(component, view);
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Only a change with field id 0 sets the dirty bit and returns true, which tells the base class
   * to rebind; other field ids return false and are ignored.
   */
  private boolean onRechargeChanged(RechargeBean recharge, int fieldId)
  {
    switch (fieldId)
    {
    case 0:
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
      }
      return true;
    default:
      return false;
    }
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
    String price = null;
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RechargeBean localRecharge = this.recharge;
    String diamonds;
    // The rmb string is built whenever a low bit is dirty, even with a null recharge, so the price
    // text is always set from that resource.
    if ((dirtyFlags & 0x3) != 0L)
    {
      if (localRecharge != null)
      {
        diamonds = localRecharge.diamonds;
        price = localRecharge.amount;
      }
      else
      {
        diamonds = null;
      }
      // Example: amount "6" becomes the rmb string with "6" as its argument, while diamonds goes
      // to its view unformatted.
      price = this.priceText.getResources().getString(R.string.rmb, price);
    }
    else
    {
      diamonds = null;
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.diamondText, diamonds);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    // Local field 0 is the one setRecharge registers through updateRegistration(0, recharge).
    case 0:
      return onRechargeChanged((RechargeBean)object, fieldId);
    default:
      return false;
    }
  }

  /**
   * updateRegistration runs before the field is stored, so the binding moves its observation to
   * the new bean before the next pass reads it.
   */
  public void setRecharge(RechargeBean recharge)
  {
    // observe the bean so its own changes also trigger a rebind
    updateRegistration(0, recharge);
    this.recharge = recharge;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 18 is the variable id setVariable(int, Object) accepts.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 18:
      setRecharge((RechargeBean)value);
      return true;
    default:
      return false;
    }
  }
}
