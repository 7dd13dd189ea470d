/*
 * Fills four text views from one income record. setIncome, reached directly or through setVariable
 * id 9, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then writes the
 * create time, order id, total price and source to textView through textView4, in that order.
 * Binding is a single pass driven by the two low dirty bits, and a full invalidation (0x2) redoes
 * it with whatever bean is current.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.bean.UserIncomeBean;

public class MyIncomeChildBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private UserIncomeBean.IncomelistBean income;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final TextView textView;
  private final TextView textView2;
  private final TextView textView3;
  private final TextView textView4;

  public MyIncomeChildBinding(android.databinding.DataBindingComponent component, View view)
  {
    super(component, view, 0);
    Object[] views = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    this.textView = ((TextView)views[1]);
    this.textView.setTag(null);
    this.textView2 = ((TextView)views[2]);
    this.textView2.setTag(null);
    this.textView3 = ((TextView)views[3]);
    this.textView3.setTag(null);
    this.textView4 = ((TextView)views[4]);
    this.textView4.setTag(null);
    setRootTag(view);
    // Sets the flags to 0x2 and queues the first pass; until setIncome is called the texts are
    // bound to null.
    invalidateAll();
  }

  public static MyIncomeChildBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    // Only a root tagged with this layout's name is accepted; any other tag, or none, throws
    // before the constructor casts the views.
    if (!"layout/item_my_income_child_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new MyIncomeChildBinding(component, view);
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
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
    String createTime = null;
    long dirtyFlags;
    synchronized (this)
    {
      // Taking the flags and zeroing them in one locked step keeps a concurrent setIncome from
      // being lost between the read and the reset.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    UserIncomeBean.IncomelistBean localIncome = this.income;
    String totalPrice;
    String source;
    String orderId;
    // Example: with dirty flags 0x1 and an income bean, each of the four getters runs once; with a
    // null bean the else branch nulls three strings and createTime keeps its null start.
    if ((dirtyFlags & 0x3) != 0L && localIncome != null)
    {
      totalPrice = localIncome.getTotalprice();
      source = localIncome.getSource();
      orderId = localIncome.getOrderid();
      createTime = localIncome.getCreatetime();
    }
    else
    {
      orderId = null;
      source = null;
      totalPrice = null;
    }
    // The order of the setText calls fixes which view shows which value: textView2 gets the order
    // id and textView3 the total price.
    if ((dirtyFlags & 0x3) != 0L)
    {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, createTime);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, orderId);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, totalPrice);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, source);
    }
  }

  public void setIncome(UserIncomeBean.IncomelistBean income)
  {
    this.income = income;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 9 is the variable id matched in setVariable(int, Object).
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 9:
      setIncome((UserIncomeBean.IncomelistBean)value);
      return true;
    default:
      return false;
    }
  }

  /**
   * Always false, since no observable field was registered with the base class.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
