/*
 * Finds the product search row's image, name, price, original-price and buyer-count views by id,
 * places them in a SearchAdapter.ProductViewHolder, and nulls them again in unbind().
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class SearchAdapter$ProductViewHolder_ViewBinding<T extends SearchAdapter.ProductViewHolder> implements Unbinder {
    protected T target;

    public SearchAdapter$ProductViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every field is required: the lookup throws with the quoted field name if the id is
        // absent or the view's class does not match.
        target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", FrescoSimpleDraweeView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
        target.mProductOriginalPrice = Utils.findRequiredViewAsType(source, R.id.product_original_price, "field 'mProductOriginalPrice'", TextView.class);
        target.mProductPayPeople = Utils.findRequiredViewAsType(source, R.id.product_pay_people, "field 'mProductPayPeople'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProductImg = null;
        target.mProductName = null;
        target.mProductPrice = null;
        target.mProductOriginalPrice = null;
        target.mProductPayPeople = null;

        // After this, the binding holds no reference to the holder.
        this.target = null;
    }
}
