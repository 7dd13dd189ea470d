/*
 * Gives typed final access to the twelve views of one layout: the root, a title bar, a list, an
 * empty-state group and a bottom bar of buttons and text. No include tags, variables or observed
 * fields are involved, so the only state is dirtyFlags with the single bit 0x1. The constructor
 * maps every view in one mapBindings pass, stores itself on the root and calls invalidateAll.
 * executeBindings then just clears the bit, and no view is written.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class ActivityShopcarBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final RelativeLayout bottomLayout;
    public final TextView editBtn;
    public final ExpandableListView listView;
    private final RelativeLayout rootLayout;
    public final TextView selectedAllBtn;
    public final Button settlementBtn;
    public final Button shopCarEmptyBtn;
    public final ImageView shopCarEmptyImg;
    public final RelativeLayout shopCarEmptyLayout;
    public final RelativeLayout titleLayout;
    public final ImageButton topBackBtn;
    public final TextView totalPrice;

    static {
        // Without includes, every slot from 1 to 11 comes from this ID table and slot 0 is the
        // root RelativeLayout.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.top_back_btn, 2);
        sViewsWithIds.put(R.id.edit_btn, 3);
        // For example, R.id.listview maps to slot 4, which the constructor casts to
        // ExpandableListView as listView.
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.shop_car_empty_layout, 5);
        sViewsWithIds.put(R.id.shop_car_empty_img, 6);
        sViewsWithIds.put(R.id.shop_car_empty_btn, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.selected_all_btn, 9);
        sViewsWithIds.put(R.id.settlement_btn, 10);
        sViewsWithIds.put(R.id.total_price, 11);
    }

    private long dirtyFlags = -1;

    public ActivityShopcarBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, so onFieldChange never gets a field to handle.
        super(bindingComponent, root, 0);
        // The size 12 must equal one plus the largest slot number below, or bindings[11] would be
        // out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[8];
        this.editBtn = (TextView) bindings[3];
        this.listView = (ExpandableListView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on; setRootTag then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        this.selectedAllBtn = (TextView) bindings[9];
        this.settlementBtn = (Button) bindings[10];
        this.shopCarEmptyBtn = (Button) bindings[7];
        this.shopCarEmptyImg = (ImageView) bindings[6];
        this.shopCarEmptyLayout = (RelativeLayout) bindings[5];
        this.titleLayout = (RelativeLayout) bindings[1];
        this.topBackBtn = (ImageButton) bindings[2];
        this.totalPrice = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass clears the 0x1 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so callers get false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock so a concurrent invalidateAll is either seen now or left for
            // the next pass.
            this.dirtyFlags = 0;
        }
    }
    public static ActivityShopcarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so this throws rather than failing with a
        // NullPointerException.
        if (!"layout/activity_shopcar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopcarBinding(bindingComponent, view);
    }
}
