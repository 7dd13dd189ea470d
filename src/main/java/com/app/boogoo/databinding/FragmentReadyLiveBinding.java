/*
 * Holds typed references to the nine views of the ready-live layout, found once in the
 * constructor. The layout has no binding variables: setVariable refuses every id and
 * executeBindings only clears the dirty flags, so callers set up the views through the public
 * fields.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class FragmentReadyLiveBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final TextView brandText;
    public final TextView brandTitle;
    public final ImageButton closeButton;
    public final TextView productText;
    public final TextView commodityTitle;
    public final TextView locationText;
    public final RelativeLayout startLayout;
    public final Button startButton;
    public final EditText titleEdit;

    static {
        // Every view except the root is id-only, and some field names differ from their ids:
        // brand_content fills brandText, commodity_content fills productText, close_btn fills
        // closeButton and start_live_btn fills startButton.
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.title_edit, 2);
        sViewsWithIds.put(R.id.brand_title, 3);
        sViewsWithIds.put(R.id.brand_content, 4);
        sViewsWithIds.put(R.id.commodity_title, 5);
        sViewsWithIds.put(R.id.commodity_content, 6);
        sViewsWithIds.put(R.id.location_text, 7);
        sViewsWithIds.put(R.id.start_live_btn, 8);
    }

    public FragmentReadyLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns nine slots: the root at 0 plus the eight ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.brandText = (TextView) bindings[4];
        this.brandTitle = (TextView) bindings[3];
        this.closeButton = (ImageButton) bindings[1];
        this.productText = (TextView) bindings[6];
        this.commodityTitle = (TextView) bindings[5];
        this.locationText = (TextView) bindings[7];
        this.startLayout = (RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear.
        this.startLayout.setTag(null);
        this.startButton = (Button) bindings[8];
        this.titleEdit = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag this layout uses; it keeps hasPendingBindings true until the next
     * pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    public static FragmentReadyLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string; any other view makes it throw.
        if ("layout/fragment_ready_live_0".equals(view.getTag())) {
            return new FragmentReadyLiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
