/*
 * Binds one page of a live product pager to a ProductRoomBean. The bean, set through setProduct or
 * variable id 17, supplies the cover image, name and price. The buttons, quantity field and
 * layouts are exposed for the owning code to wire up. setProduct registers the bean as observed
 * local field 0, so changes inside it reach onChangeProduct and set single dirty bits.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * mask matches, so a price change does not reload the image.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.ProductRoomBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class FragmentLiveProductPagerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton addButton;
    public final ImageButton addShopCarButton;
    public final RelativeLayout bottomLayout;
    public final ImageButton buyProductButton;
    public final RelativeLayout contentLayout;
    public final ImageButton minusButton;
    public final TextView numEdit;
    public final LinearLayout paramLayout;
    public final FrescoSimpleDraweeView productImage;
    public final RelativeLayout productLayout;
    public final TextView productName;
    public final TextView productPrice;
    private long dirtyFlags = -1;
    private ProductRoomBean product;
    private final RelativeLayout rootLayout;

    public FragmentLiveProductPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Thirteen slots: the root at 0, the three data-bound views at 1 to 3, and nine views
        // found by id at 4 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addButton = (ImageButton) bindings[9];
        this.addShopCarButton = (ImageButton) bindings[11];
        this.bottomLayout = (RelativeLayout) bindings[10];
        this.buyProductButton = (ImageButton) bindings[12];
        this.contentLayout = (RelativeLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minusButton = (ImageButton) bindings[7];
        this.numEdit = (TextView) bindings[8];
        this.paramLayout = (LinearLayout) bindings[6];
        this.productImage = (FrescoSimpleDraweeView) bindings[1];
        this.productImage.setTag(null);
        this.productLayout = (RelativeLayout) bindings[5];
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.productPrice = (TextView) bindings[3];
        // Only the root and the three data-bound views have binding tags to clear; the id-mapped
        // views keep theirs.
        this.productPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.product_layout, 5);
        sViewsWithIds.put(R.id.param_layout, 6);
        sViewsWithIds.put(R.id.minus_btn, 7);
        sViewsWithIds.put(R.id.num_edit, 8);
        sViewsWithIds.put(R.id.add_btn, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.add_shop_car_btn, 11);
        sViewsWithIds.put(R.id.buy_product_btn, 12);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside every mask in executeBindings (15, 13, 9 and 11), so a full
            // invalidation refreshes the image, name and price together.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 17:
                setProduct((ProductRoomBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setProduct(ProductRoomBean product) {
        // Registration comes before the field is stored, so property changes from the new bean
        // arrive as local field 0.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            // Bit 1 is inside all three view masks, so a new bean refreshes every bound view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // Dirty bits: 1 = product, 2 = cover url, 4 = price, 8 = full rebind
    @Override
    protected void executeBindings() {
        String productPriceJavaLangStringResource = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = null;
        String coverurl = null;
        ProductRoomBean productRoomBean = this.product;
        String price;
        // 15 is the union of all four bits, so with no bit set nothing is computed or written.
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is 1, 4 and 8. A price change alone sets 4: 4 & 13 is nonzero, so the price
            // is formatted, but 4 & 9 and 4 & 11 are zero, so the name and image are skipped.
            if ((13 & dirtyFlags) != 0) {
                if (productRoomBean != null) {
                    price = productRoomBean.getPrice();
                } else {
                    // With no bean the format argument is null, but the formatted rmb string is
                    // still built and shown.
                    price = null;
                }
                productPriceJavaLangStringResource = this.productPrice.getResources().getString(R.string.rmb, price);
            }
            // Mask 9 is 1 and 8. The name has no bit of its own, so it is re-read only for a new
            // bean or a full rebind; a null bean leaves it null.
            if ((9 & dirtyFlags) != 0 && productRoomBean != null) {
                str = productRoomBean.getName();
            }
            if ((11 & dirtyFlags) != 0) {
                if (productRoomBean != null) {
                    coverurl = productRoomBean.getCoverurl();
                }
                // This runs even when the bean is null, so appendWidth100 gets null in that case.
                coverurl = StringUtils.appendWidth100(coverurl);
            }
        }
        // The writes use the same masks as the reads above, so each view is written only in a pass
        // that computed its value.
        if ((11 & dirtyFlags) != 0) {
            this.productImage.setUrl(coverurl);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.productName, str);
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.productPrice, productPriceJavaLangStringResource);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        switch (localFieldId) {
            case 0:
                return onChangeProduct((ProductRoomBean) object, branch);
            default:
                return false;
        }
    }

    /**
     * Field 0 counts as a whole-bean change, and fields 6 and 15 set the image and price bits. Any
     * other field returns false and marks nothing.
     */
    private boolean onChangeProduct(ProductRoomBean product, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 6:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 15:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    public static FragmentLiveProductPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws instead of binding.
        if ("layout/fragment_live_product_pager_0".equals(view.getTag())) {
            return new FragmentLiveProductPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
