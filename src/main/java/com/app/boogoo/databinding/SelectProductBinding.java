/*
 * Fills one selectable product card from a RecommendProductBean: the name as is, the cover URL
 * through StringUtils.appendWidth500 into a SqureImageView, and the price, sales count and
 * commission each formatted through a string resource. setProduct, or setVariable id 16, stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then calls the five getters
 * once each and writes all five views together. The bean is not observed, so only a new setProduct
 * or invalidateAll refreshes the card.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.SqureImageView;

public class SelectProductBinding extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because all six mapped views have bindings; none is looked up by id alone.
   */
  private static final SparseIntArray sViewsWithIds = null;
  public final TextView commissionText;
  public final SqureImageView coverImage;
  public final TextView nameText;
  private RecommendProductBean product;
  public final TextView priceText;
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  public final TextView salesText;

  public SelectProductBinding(android.databinding.DataBindingComponent component, View view)
  {
    super(component, view, 0);
    Object[] views = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = ((RelativeLayout)views[0]);
    this.mboundView0.setTag(null);
    this.commissionText = ((TextView)views[3]);
    this.commissionText.setTag(null);
    this.coverImage = ((SqureImageView)views[1]);
    this.coverImage.setTag(null);
    this.nameText = ((TextView)views[2]);
    this.nameText.setTag(null);
    this.salesText = ((TextView)views[5]);
    this.salesText.setTag(null);
    this.priceText = ((TextView)views[4]);
    this.priceText.setTag(null);
    setRootTag(view);
    // The first pass runs with a null product: the name text is set to null and the three resource
    // strings are built with null arguments.
    invalidateAll();
  }

  public static SelectProductBinding bind(View view, android.databinding.DataBindingComponent component)
  {
    if (!"layout/item_select_product_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new SelectProductBinding(component, view);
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
    // Flags are taken and zeroed atomically so a setProduct during this pass is kept for the next
    // one.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String price = null;
    RecommendProductBean localProduct = this.product;
    String coverUrl = null;
    String name = null;
    String salesNum = null;
    String commission = null;
    String priceString;
    String imageUrl;
    String salesString;
    String profitString;
    if ((dirtyFlags & 0x3) != 0L)
    {
      // With a null product all five raw values stay null, but the three resource strings below
      // are still built from them.
      if (localProduct != null)
      {
        price = localProduct.getPrice();
        coverUrl = localProduct.getCoverurl();
        name = localProduct.getName();
        salesNum = localProduct.getSalesnum();
        commission = localProduct.getCommissoin();
      }
      // Each string is built with the resources of the view it is set on; example: salesnum "12"
      // becomes the salesVolume string with "12" as its argument.
      priceString = this.priceText.getResources().getString(R.string.rmb, price);
      imageUrl = StringUtils.appendWidth500(coverUrl);
      salesString = this.salesText.getResources().getString(R.string.salesVolume, salesNum);
      profitString = this.commissionText.getResources().getString(R.string.profit, commission);
    }
    else
    {
      profitString = null;
      salesString = null;
      imageUrl = null;
      priceString = null;
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      // Views get their values only in this block, so the whole card changes in one pass.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionText, profitString);
      this.coverImage.setUrl(imageUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, salesString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
    }
  }

  public void setProduct(RecommendProductBean product)
  {
    this.product = product;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    // 16 is the variable id matched in setVariable(int, Object).
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value)
  {
    switch (variableId)
    {
    case 16:
      setProduct((RecommendProductBean)value);
      return true;
    default:
      return false;
    }
  }

  /**
   * Returns false because nothing was registered for observation.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
