/*
 * Shows one account record in four text views. setAccount, or setVariable id 1, stores the bean,
 * sets dirty bit 0x1 and requests a rebind; executeBindings later copies the create time, used,
 * num and source strings into textView through textView4. The flags are read and cleared under the
 * object lock, while the bean's getters run outside it. No bean field is observed, so edits to the
 * same bean object show only after another setAccount or invalidateAll.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.bean.UserAccountBean;

public class MyAccountChildBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because every one of the five views the layout maps has a binding; none is looked up by
   * id alone.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private UserAccountBean.AccountlistBean account;
  /**
   * -1 keeps every bit dirty until the first executeBindings(). 0x1 marks a new account and 0x2 a full
   * invalidation.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final TextView textView;
  private final TextView textView2;
  private final TextView textView3;
  private final TextView textView4;

  public MyAccountChildBinding(android.databinding.DataBindingComponent component, View view)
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
    // Replaces the initial -1 with 0x2 and schedules the first pass, which runs with a null
    // account and so sets all four texts to null.
    invalidateAll();
  }

  public static MyAccountChildBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    // The tag check also fails for a root with no tag at all, since equals on a null tag returns
    // false.
    if (!"layout/item_my_account_child_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new MyAccountChildBinding(component, view);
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
      // Everything below tests this snapshot; bits set by a later setAccount stay in mDirtyFlags
      // for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    UserAccountBean.AccountlistBean localAccount = this.account;
    String used;
    String source;
    String num;
    // A null account, or no dirty low bit, leaves all four strings null.
    if ((dirtyFlags & 0x3) != 0L && localAccount != null)
    {
      used = localAccount.getUsed();
      source = localAccount.getSource();
      num = localAccount.getNum();
      createTime = localAccount.getCreatetime();
    }
    else
    {
      num = null;
      source = null;
      used = null;
    }
    // Texts are written only when bit 0x1 or 0x2 was dirty, so a pass with no change leaves the
    // views as they are.
    if ((dirtyFlags & 0x3) != 0L)
    {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, createTime);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, used);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, num);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, source);
    }
  }

  public void setAccount(UserAccountBean.AccountlistBean account)
  {
    this.account = account;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 1 is the only variable id setVariable(int, Object) accepts here.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 1:
      setAccount((UserAccountBean.AccountlistBean)value);
      return true;
    default:
      return false;
    }
  }

  /**
   * No observable field was registered, because the constructor passes 0 to super, so there is no
   * field change to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
