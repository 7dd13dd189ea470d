/*
 * Fills each view field of a ProductCollectionAdapter.ChildViewHolder by looking up its id under
 * the row view, and unbind() later clears those fields again. The constructor must run first.
 * After unbind(), the holder no longer refers to the row's views.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Keeps the holder it filled so that unbind() can reach it. A null target marks the bindings as
 * cleared.
 */
public class ProductCollectionAdapter$ChildViewHolder_ViewBinding<T extends ProductCollectionAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    public ProductCollectionAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing under source, or the view has the wrong
        // type, the call throws and the message names the field.
        target.mCheckedBtn = Utils.findRequiredViewAsType(source, R.id.checked_btn, "field 'mCheckedBtn'", ImageButton.class);
        target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", SimpleDraweeView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mProductSpecifications = Utils.findRequiredViewAsType(source, R.id.product_specifications, "field 'mProductSpecifications'", TextView.class);
        target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
        target.mQueryProductLayout = Utils.findRequiredViewAsType(source, R.id.query_product_layout, "field 'mQueryProductLayout'", RelativeLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
        // The bottom line is only used as a View, so it is looked up without a type cast.
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Cleared once only, so a second unbind() call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCheckedBtn = null;
        target.mProductImg = null;
        target.mProductName = null;
        target.mProductSpecifications = null;
        target.mProductPrice = null;
        target.mQueryProductLayout = null;
        target.mLayout = null;
        target.mBottomLine = null;

        // Dropping the holder reference is what makes any later unbind() call throw.
        this.target = null;
    }
}
