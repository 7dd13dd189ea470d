/*
 * Fills a shop item row from one RecommendProductBean. The cover image uses a 250-width URL; the
 * name is set as is; price, sales, stock and discount are formatted through string resources. The
 * stock and discount views are set GONE when their value is null or empty. setProduct or
 * invalidateAll marks a bit and requests a rebind. executeBindings snapshots the bits, reads the
 * bean once and decides each visibility in two stages: a null test first, then an empty-string
 * test only for non-null values. It then writes every view. The bean is not observed, so later
 * edits need another setProduct or invalidateAll.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.SqureImageView;

/**
 * Binds one RecommendProductBean to a shop item row. Dirty bits: 0x1 means the product was
 * replaced, 0x2 means a full refresh. Bits from 0x4 upward are set only on the local copy inside
 * executeBindings().
 */
public class ItemHerShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image_layout has no binding tag, so it is found by id and stored at index 7 of the 8
        // slots.
        sViewsWithIds.put(R.id.image_layout, 7);
    }

    public final SqureImageView coverImage;
    public final RelativeLayout imageLayout;
    private final RelativeLayout rootLayout;
    public final TextView discountText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView salesText;
    public final TextView stockText;
    private RecommendProductBean mProduct;
    /**
     * -1 keeps a binding pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemHerShopBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, which is why onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds);
        this.coverImage = (SqureImageView) bindings[1];
        this.coverImage.setTag(null);
        // This view keeps its tag because it was found by id.
        this.imageLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText = (TextView) bindings[5];
        this.discountText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        this.salesText = (TextView) bindings[6];
        this.salesText.setTag(null);
        this.stockText = (TextView) bindings[2];
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the bound RecommendProductBean
            case 19:
                setProduct((com.app.boogoo.bean.RecommendProductBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null product skips every getter. Discount and stock are then null, so both views become
     * GONE, and the price, sales, stock and discount strings are formatted with null arguments.
     */
    public void setProduct(com.app.boogoo.bean.RecommendProductBean Product) {
        this.mProduct = Product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Trace with discount "8" and stock null: 0x40 and 0x200 are set, and the equals test runs
     * only for discount and gives false. Stock is then forced to count as empty, so discountText
     * is VISIBLE and stockText is GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String productDiscount = null;
        java.lang.String productName = null;
        com.app.boogoo.bean.RecommendProductBean product = mProduct;
        // Ends up true when discount is null or "", and decides discountText's visibility.
        boolean productDiscountEquals = false;
        java.lang.String productCoverurl = null;
        java.lang.String productSalesnum = null;
        java.lang.String productStock = null;
        boolean productDiscountJavaLangObjectNull = false;
        java.lang.String productPrice = null;
        java.lang.String productDiscountRstringDiscount = null;
        java.lang.String productCoverurlAppendWidth250 = null;
        boolean productStockEquals = false;
        java.lang.String productSalesnumRstringSalesVolume = null;
        java.lang.String productPriceRstringRmb = null;
        boolean productStockJavaLangObjectNull = false;
        java.lang.String productStockRstringStock = null;
        int productDiscountEqualsViewGONEViewVISIBLE = 0;
        int productStockEqualsViewGONEViewVISIBLE = 0;

        // Snapshot and clear under the lock, so a setProduct made during binding sets new bits and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (product != null) {
                    // read product.discount
                    productDiscount = product.getDiscount();
                    // read product.salesnum
                    productSalesnum = product.getSalesnum();
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.name
                    productName = product.getName();
                    // read product.coverurl
                    productCoverurl = product.getCoverurl();
                    // read product.stock
                    productStock = product.getStock();
                }

                // read product.discount == null
                productDiscountJavaLangObjectNull = (productDiscount) == (null);
                // read @string/discount(product.discount)
                productDiscountRstringDiscount = discountText.getResources().getString(R.string.discount, productDiscount);
                // read @string/salesVolume(product.salesnum)
                productSalesnumRstringSalesVolume = salesText.getResources().getString(R.string.salesVolume, productSalesnum);
                // read @string/rmb(product.price)
                productPriceRstringRmb = priceText.getResources().getString(R.string.rmb, productPrice);
                // read StringUtils.appendWidth250(product.coverurl)
                productCoverurlAppendWidth250 = StringUtils.appendWidth250(productCoverurl);
                // read product.stock == null
                productStockJavaLangObjectNull = (productStock) == (null);
                // read @string/stock(product.stock)
                productStockRstringStock = stockText.getResources().getString(R.string.stock, productStock);
            // Records on the local copy which branch discount took: 0x80 for null and 0x40 for
            // non-null. 0x40 later gates the empty-string test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (productDiscountJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Same split for stock: 0x200 for null and 0x100 for non-null, with 0x100 gating its
            // empty-string test.
            if ((dirtyFlags & 0x3L) != 0) {
                if (productStockJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

                // Runs only when discount was non-null; the inline null guard would still return
                // false rather than throw.
                if ((dirtyFlags & 0x40L) != 0) {
                    // read product.discount.equals("")
                    productDiscountEquals = productDiscount != null?productDiscount.equals(""):false;
                }
                // Runs only for a non-null stock, so stock "" yields true here and any other text
                // yields false.
                if ((dirtyFlags & 0x100L) != 0) {
                    // read product.stock.equals("")
                    productStockEquals = productStock != null?productStock.equals(""):false;
                }

        // Folds the null case in, so null counts as empty. Discount null gives true here, discount
        // "" gives true from equals, and discount "9.5" stays false, so only the last one is
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
                if (productDiscountJavaLangObjectNull) {
                    productDiscountEquals = true;
                }
                if (productStockJavaLangObjectNull) {
                    productStockEquals = true;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (productDiscountEquals) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productStockEquals) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                // read (product.stock == null || product.stock.equals("")) ? View.GONE : View.VISIBLE
                productStockEqualsViewGONEViewVISIBLE = productStockEquals ? View.GONE : View.VISIBLE;
                // read (product.discount == null || product.discount.equals("")) ? View.GONE : View.VISIBLE
                productDiscountEqualsViewGONEViewVISIBLE = productDiscountEquals ? View.GONE : View.VISIBLE;
        }
        // The formatted discount and stock strings are written even when their view is set GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.coverImage.setUrl(productCoverurlAppendWidth250);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, productDiscountRstringDiscount);
            this.discountText.setVisibility(productDiscountEqualsViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPriceRstringRmb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, productSalesnumRstringSalesVolume);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, productStockRstringStock);
            this.stockText.setVisibility(productStockEqualsViewGONEViewVISIBLE);
        }
    }

    /**
     * Throws unless the root's tag names item_her_shop variant 0.
     */
    public static ItemHerShopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_her_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHerShopBinding(bindingComponent, view);
    }

}
