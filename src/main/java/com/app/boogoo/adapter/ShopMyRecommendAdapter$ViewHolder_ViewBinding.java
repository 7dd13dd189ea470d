/*
 * Connects a ShopMyRecommendAdapter.ViewHolder to the five views of a recommended-product row: the
 * square picture, name, area, price and buyer count. The constructor fills each field with a
 * required Butter Knife lookup, which throws IllegalStateException if the id is not in the row or
 * the view is not of the named type.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.SqureImageView;

public class ShopMyRecommendAdapter$ViewHolder_ViewBinding<T extends ShopMyRecommendAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ShopMyRecommendAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", SqureImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
        target.mProductArea = Utils.findRequiredViewAsType(source, R.id.product_area, "field 'mProductArea'", TextView.class);
        target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
        target.mProductPeopleCount = Utils.findRequiredViewAsType(source, R.id.product_people_count, "field 'mProductPeopleCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so calling unbind twice is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mProductImg = null;
        target.mProductName = null;
        target.mProductArea = null;
        target.mProductPrice = null;
        target.mProductPeopleCount = null;
        this.target = null;
    }
}
