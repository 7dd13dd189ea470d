/*
 * Draws one photo grid cell from a PhotoListBean. The image URL goes to a FrescoSimpleDraweeView,
 * an empty URL adds an add-photo drawable, and a second image shows a selected or normal mark only
 * while the bean is in edit mode. setPhoto, or setVariable id 14, stores the bean, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings derives all four view values in one pass. The
 * edit and select states are read from the bean only during that pass, so toggling them on the
 * same bean needs setPhoto or invalidateAll again.
 */
package com.app.boogoo.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.boogoo.bean.PhotoListBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class PhotoItemBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private PhotoListBean photo;
  public final FrescoSimpleDraweeView photoImage;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final ImageView mboundView2;

  public PhotoItemBinding(android.databinding.DataBindingComponent component, View view)
  {
    super(component, view, 0);
    Object[] views = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
    this.photoImage = ((FrescoSimpleDraweeView)views[1]);
    this.photoImage.setTag(null);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((ImageView)views[2]);
    this.mboundView2.setTag(null);
    setRootTag(view);
    // Leaves the flags at 0x2 and schedules the first pass; with no photo yet imgUrl is null, so
    // the cell shows the add drawable and hides the mark.
    invalidateAll();
  }

  public static PhotoItemBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    if (!"layout/item_photo_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new PhotoItemBinding(component, view);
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
    Drawable selectDrawable = null;
    long dirtyFlags;
    // Snapshot and reset happen together under the lock so a setPhoto arriving mid-pass keeps its
    // bit for the next pass.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PhotoListBean localPhoto = this.photo;
    Drawable addDrawable;
    int selectVisibility;
    String imageUrl;
    if ((dirtyFlags & 0x3) != 0L)
    {
      String imgUrl;
      boolean select;
      boolean edit;
      // A null photo counts as not in edit mode, not selected and with a null URL.
      if (localPhoto != null)
      {
        imgUrl = localPhoto.getImgurl();
        edit = localPhoto.isEdit();
        select = localPhoto.isSelect();
      }
      else
      {
        select = false;
        edit = false;
        imgUrl = null;
      }
      if ((dirtyFlags & 0x3) != 0L)
      {
        if (edit)
          dirtyFlags |= 0x20;
        else
          dirtyFlags |= 0x10;
      }
      if ((dirtyFlags & 0x3) != 0L)
      {
        if (select)
          dirtyFlags |= 0x80;
        else
          dirtyFlags |= 0x40;
      }
      imageUrl = StringUtils.appendWidth500(imgUrl);
      // Emptiness is tested on the raw URL from the bean, not on the result of
      // StringUtils.appendWidth500.
      boolean empty = TextUtils.isEmpty(imgUrl);
      // the selection mark is only shown in edit mode
      selectVisibility = edit ? View.VISIBLE : View.GONE;
      // Example: edit true and select false gives VISIBLE with icon_photo_normal; edit false gives
      // GONE, and a drawable is still set on the hidden view.
      selectDrawable = select ? getDrawableFromResource(this.mboundView2, R.drawable.icon_photo_selected) : getDrawableFromResource(this.mboundView2, R.drawable.icon_photo_normal);
      if ((dirtyFlags & 0x3) != 0L)
      {
        if (empty)
          dirtyFlags |= 0x8;
        else
          dirtyFlags |= 0x4;
      }
      // A non-empty URL yields a null drawable, which clears any add icon left on this view from
      // an earlier bind.
      addDrawable = empty ? getDrawableFromResource(this.photoImage, R.drawable.icon_add_photo) : null;
    }
    else
    {
      addDrawable = null;
      selectVisibility = 0;
      imageUrl = null;
    }
    // The four view updates run under the same low-bit test as the values they use, so they never
    // see the else-branch defaults.
    if ((dirtyFlags & 0x3) != 0L)
    {
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.photoImage, addDrawable);
      this.photoImage.setUrl(imageUrl);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, selectDrawable);
      this.mboundView2.setVisibility(selectVisibility);
    }
  }

  public void setPhoto(PhotoListBean photo)
  {
    this.photo = photo;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 14 is the variable id setVariable(int, Object) maps to setPhoto.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 14:
      setPhoto((PhotoListBean)value);
      return true;
    default:
      return false;
    }
  }

  /**
   * Returns false because no observable field is registered for this binding.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
