/*
 * Finds the anchor search row's image, name, product, area and live-status views by id and stores
 * them in a SearchAdapter.AnchorViewHolder. unbind() clears them and can be called once.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class SearchAdapter$AnchorViewHolder_ViewBinding<T extends SearchAdapter.AnchorViewHolder> implements Unbinder {
    protected T target;

    public SearchAdapter$AnchorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes the lookup throw with the field name in
        // its message.
        target.mAnchorImg = Utils.findRequiredViewAsType(source, R.id.anchor_img, "field 'mAnchorImg'", FrescoSimpleDraweeView.class);
        target.mAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'mAnchorName'", TextView.class);
        target.mAnchorProduct = Utils.findRequiredViewAsType(source, R.id.anchor_product, "field 'mAnchorProduct'", TextView.class);
        target.mAnchorArea = Utils.findRequiredViewAsType(source, R.id.anchor_area, "field 'mAnchorArea'", TextView.class);
        target.mAnchorLiveStatus = Utils.findRequiredViewAsType(source, R.id.anchor_live_status, "field 'mAnchorLiveStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null target shows the fields were already cleared, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAnchorImg = null;
        target.mAnchorName = null;
        target.mAnchorProduct = null;
        target.mAnchorArea = null;
        target.mAnchorLiveStatus = null;

        // Clearing the target is what turns any later unbind() call into an error.
        this.target = null;
    }
}
