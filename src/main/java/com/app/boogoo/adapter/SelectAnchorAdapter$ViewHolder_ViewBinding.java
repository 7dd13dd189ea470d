/*
 * Connects a SelectAnchorAdapter.ViewHolder to the five views of an anchor row and disconnects
 * them again. Butter Knife finds this class by name when the holder calls ButterKnife.bind. The
 * constructor fills each field with a required lookup, which throws IllegalStateException if the
 * id is absent or the view has another type, and unbind sets every field back to null.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class SelectAnchorAdapter$ViewHolder_ViewBinding<T extends SelectAnchorAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder. unbind sets it to null, so a second unbind throws.
     */
    protected T target;

    public SelectAnchorAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.mAnchorImg = Utils.findRequiredViewAsType(source, R.id.anchor_img, "field 'mAnchorImg'", FrescoSimpleDraweeView.class);
        target.mAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'mAnchorName'", TextView.class);
        target.mAnchorArea = Utils.findRequiredViewAsType(source, R.id.anchor_area, "field 'mAnchorArea'", TextView.class);
        target.mAnchorPeople = Utils.findRequiredViewAsType(source, R.id.anchor_people, "field 'mAnchorPeople'", TextView.class);
        target.mAnchorFans = Utils.findRequiredViewAsType(source, R.id.anchor_fans, "field 'mAnchorFans'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mAnchorImg = null;
        target.mAnchorName = null;
        target.mAnchorArea = null;
        target.mAnchorPeople = null;
        target.mAnchorFans = null;
        this.target = null;
    }
}
