/*
 * Looks up the group row's divider line, header layout, check button, head photo and name text
 * under the row view, and stores them in a ProductCollectionAdapter.ParentViewHolder. unbind()
 * nulls them again and marks the binding as finished.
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

public class ProductCollectionAdapter$ParentViewHolder_ViewBinding<T extends ProductCollectionAdapter.ParentViewHolder> implements Unbinder {
    protected T target;

    public ProductCollectionAdapter$ParentViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The divider is stored as a plain View. The other lookups also check the view's class,
        // and any missing id throws with the field named.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.mCheckedBtn = Utils.findRequiredViewAsType(source, R.id.checked_btn, "field 'mCheckedBtn'", ImageButton.class);
        target.mShoponwerHeadphoto = Utils.findRequiredViewAsType(source, R.id.shoponwer_headphoto, "field 'mShoponwerHeadphoto'", SimpleDraweeView.class);
        target.mShoponwerName = Utils.findRequiredViewAsType(source, R.id.shoponwer_name, "field 'mShoponwerName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind() throws, because the target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLine = null;
        target.layout = null;
        target.mCheckedBtn = null;
        target.mShoponwerHeadphoto = null;
        target.mShoponwerName = null;

        // With the target gone, this binding holds no reference to the holder or its views.
        this.target = null;
    }
}
