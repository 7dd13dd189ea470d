/*
 * Shows one share target as an icon and a name from a ShareIconBean. setShareIcon, or setVariable
 * id 20, stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then passes
 * the icon value to ImageViewHelper.setImage and the name to the text view. The bean is read only
 * during that pass and is not observed.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.bean.ShareIconBean;
import com.app.boogoo.imageutil.ImageViewHelper;

public class ShareItemBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final ImageView iconImage;
  public final TextView nameText;
  private ShareIconBean shareIcon;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;

  public ShareItemBinding(android.databinding.DataBindingComponent component, View view)
  {
    super(component, view, 0);
    Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    this.iconImage = ((ImageView)views[1]);
    this.iconImage.setTag(null);
    this.nameText = ((TextView)views[2]);
    this.nameText.setTag(null);
    setRootTag(view);
    // Sets the flags to 0x2 and queues the first pass, which runs before any bean is set.
    invalidateAll();
  }

  public static ShareItemBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    if (!"layout/item_share_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new ShareItemBinding(component, view);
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
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String name = null;
    ShareIconBean localShareIcon = this.shareIcon;
    int icon = 0;
    // Without a bean, name stays null and icon stays 0, and both are still pushed to the views
    // below.
    if ((dirtyFlags & 0x3) != 0L && localShareIcon != null)
    {
      name = localShareIcon.getName();
      icon = localShareIcon.getIcon();
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      // The icon is an int taken from the bean and handed to ImageViewHelper unchanged.
      ImageViewHelper.setImage(this.iconImage, icon);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
    }
  }

  public void setShareIcon(ShareIconBean shareIcon)
  {
    // Stored outside the lock; the dirty bit set next is what makes the following pass read it.
    this.shareIcon = shareIcon;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 20 is the only variable id setVariable(int, Object) accepts.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 20:
      setShareIcon((ShareIconBean)value);
      return true;
    default:
      return false;
    }
  }

  /**
   * Always false, since this binding observes no fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
