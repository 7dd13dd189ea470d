/*
 * Binds one live hall list entry: a MainListBean set through setItem, or setVariable id 12, fills
 * a count text, a cover image, a type icon, an avatar image and an introduction text. setItem sets
 * dirty bit 0x1 and requests a rebind. Later, executeBindings takes and clears the dirty flags
 * under the object lock and pushes every value to the views in one pass. The item's type picks
 * both the icon and which count is shown. No field of the bean is observed, so changes inside the
 * same item object show only after setItem or invalidateAll is called again.
 */
package com.app.boogoo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class LiveHallItemBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have an id but no binding expression; img_layout is found at index 6 of the array
   * mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private MainListBean item;
  public final TextView countText;
  public final FrescoSimpleDraweeView coverImage;
  /**
   * Starts at -1 so every bit is dirty until the first executeBindings(). Bit 0x1 means a new item and 0x2 a
   * full invalidation. The higher bits are only set inside executeBindings().
   */
  private long mDirtyFlags = -1L;
  public final RelativeLayout imgLayout;
  private final RelativeLayout mboundView0;
  private final ImageView mboundView2;
  private final FrescoSimpleDraweeView mboundView5;
  public final TextView textView;

  static
  {
    sViewsWithIds.put(R.id.img_layout, 6);
  }

  public LiveHallItemBinding(android.databinding.DataBindingComponent component, View view)
  {
    super(component, view, 0);
    // Indices 0 to 5 are views with bindings, found through their layout tags, and index 6 is
    // found by id, which is why imgLayout is the only view whose tag is left alone.
    Object[] views = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
    this.countText = ((TextView)views[3]);
    this.countText.setTag(null);
    this.coverImage = ((FrescoSimpleDraweeView)views[1]);
    this.coverImage.setTag(null);
    this.imgLayout = ((RelativeLayout)views[6]);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((ImageView)views[2]);
    this.mboundView2.setTag(null);
    this.mboundView5 = ((FrescoSimpleDraweeView)views[5]);
    this.mboundView5.setTag(null);
    this.textView = ((TextView)views[4]);
    this.textView.setTag(null);
    setRootTag(view);
    // Overwrites the initial -1 with 0x2 and schedules the first executeBindings, so the views are
    // filled even if setItem is never called, with every value null.
    invalidateAll();
  }

  public static LiveHallItemBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    // A missing or different root tag makes equals return false, so a view from another layout
    // fails here with a RuntimeException instead of a cast error in the constructor.
    if (!"layout/item_live_hall_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new LiveHallItemBinding(component, view);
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
    // The flags are copied and cleared under the lock, so a setItem that runs while this pass is
    // binding sets its bit again and gets a pass of its own.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String introduce = null;
    String headUrl = null;
    int type = 0;
    String barCoverUrl = null;
    MainListBean localItem = this.item;
    String coverUrl;
    boolean isLive;
    String avatarUrl;
    Drawable typeDrawable;
    // Bit 0x1 or 0x2 means the item changed or everything was invalidated; with a null item the
    // derived values start from null strings and type 0.
    if ((dirtyFlags & 0x3) != 0L)
    {
      if (localItem != null)
      {
        introduce = localItem.getIntroduce();
        headUrl = localItem.getHeadurl();
        type = localItem.getType();
        barCoverUrl = localItem.getBarcoverurl();
      }
      avatarUrl = StringUtils.appendWidth60(headUrl);
      // Example: type 1 sets 0x8 and 0x20, so getOnlinenum() is read and the live icon chosen;
      // type 0 or 2 sets 0x4 and 0x10, so getPlaynum() is read and the review icon chosen.
      isLive = type == 1;
      coverUrl = StringUtils.appendWidth500(barCoverUrl);
      // live items read the online count, the others the play count
      if (isLive)
        dirtyFlags |= 0x8 | 0x20;
      else
        dirtyFlags |= 0x4 | 0x10;
      typeDrawable = isLive ? getDrawableFromResource(this.mboundView2, R.drawable.live_icon) : getDrawableFromResource(this.mboundView2, R.drawable.wonderful_review_icon);
    }
    else
    {
      typeDrawable = null;
      avatarUrl = null;
      introduce = null;
      isLive = false;
      coverUrl = null;
    }
    // Only the getter whose bit was set above is called; the other count stays null.
    String playNum = (dirtyFlags & 0x4) != 0L && localItem != null ? localItem.getPlaynum() : null;
    String count = (dirtyFlags & 0x8) != 0L && localItem != null ? localItem.getOnlinenum() : null;
    if ((dirtyFlags & 0x3) != 0L)
    {
      // For a non-live item count still holds null from the skipped online-count read, so it takes
      // the play count instead.
      if (!isLive)
        count = playNum;
    }
    else
    {
      count = null;
    }
    // All five views are written together whenever either low bit was dirty, so no view is ever
    // updated alone.
    if ((dirtyFlags & 0x3) != 0L)
    {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, count);
      this.coverImage.setUrl(coverUrl);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, typeDrawable);
      this.mboundView5.setUrl(avatarUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, introduce);
    }
  }

  /**
   * The field is written outside the lock; the dirty bit set inside it is what makes the next
   * executeBindings read the new item.
   */
  public void setItem(MainListBean item)
  {
    this.item = item;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 12:
      setItem((MainListBean)value);
      return true;
    default:
      return false;
    }
  }

  /**
   * Returns false because the constructor registered no observable fields, passing 0 as the third
   * super argument.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
