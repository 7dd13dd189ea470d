/*
 * Exposes a dialog's title text, content text and cancel and confirm buttons, all found by id in
 * one pass under a RelativeLayout root. No data is bound and no variables are accepted, so the
 * only state is a pending bit that the first binding pass clears.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class TitleContentDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView contentText;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView titleText;

    public TitleContentDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, title at 1, content at 2, cancel at 3 and confirm at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[3];
        this.confirmButton = (Button) bindings[4];
        this.contentText = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root holds a binding tag; the other four views are reached by id.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because it only marks that a pass is due.
            this.dirtyFlags = 1;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    public static TitleContentDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag comes from dialog_title_content; any other tag, null included, throws.
        if ("layout/dialog_title_content_0".equals(view.getTag())) {
            return new TitleContentDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
