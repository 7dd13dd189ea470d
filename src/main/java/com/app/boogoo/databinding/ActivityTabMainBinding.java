/*
 * Maps one layout's root, content area and row of tab buttons and icons into final fields for
 * callers to use directly. It declares no variables or observed fields, so its only state is
 * dirtyFlags, where bit 0x1 stands for a full invalidation. The constructor fills the fields from
 * one mapBindings pass, stores itself on the root and calls invalidateAll. executeBindings
 * consumes that bit and writes no view.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class ActivityTabMainBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final FrameLayout contentLayout;
    public final ImageButton liveBroadcastBtn;
    public final ImageButton mainBtn;
    public final ImageView mainMessagePot;
    private final RelativeLayout rootLayout;
    public final RelativeLayout personalBtn;
    public final ImageView personalIcon;
    public final ImageButton shoppingCartBtn;
    public final ImageButton shoppingMallBtn;

    static {
        // No includes: slot 0 is the root RelativeLayout and slots 1 to 8 come from the ID table.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.main_btn, 2);
        // For example, R.id.shoppingmall_btn fills slot 3, which becomes shoppingMallBtn, an
        // ImageButton.
        sViewsWithIds.put(R.id.shoppingmall_btn, 3);
        sViewsWithIds.put(R.id.shoppingcart_btn, 4);
        sViewsWithIds.put(R.id.personal_btn, 5);
        sViewsWithIds.put(R.id.personal_icon, 6);
        sViewsWithIds.put(R.id.main_message_pot, 7);
        sViewsWithIds.put(R.id.live_broadcast_btn, 8);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces that with 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityTabMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count: the root plus the eight IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds);
        this.contentLayout = (FrameLayout) bindings[1];
        this.liveBroadcastBtn = (ImageButton) bindings[8];
        this.mainBtn = (ImageButton) bindings[2];
        this.mainMessagePot = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.personalBtn = (RelativeLayout) bindings[5];
        this.personalIcon = (ImageView) bindings[6];
        this.shoppingCartBtn = (ImageButton) bindings[4];
        this.shoppingMallBtn = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Writing 0x1 and calling requestRebind schedules a pass in which executeBindings
                // clears it again.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed here, so there is nothing to mark dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock makes hasPendingBindings false once the
            // pass starts.
            this.dirtyFlags = 0;
        }
    }
    public static ActivityTabMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/activity_tab_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTabMainBinding(bindingComponent, view);
    }
}
