/*
 * Gathers eighteen ID'd views of a dialog under a RelativeLayout root, from name, area and count
 * texts to a Fresco SimpleDraweeView picture, a RecyclerView and several buttons. The static table
 * gives each ID a slot from 1 to 18, mapBindings() fills a nineteen-slot array from the inflated
 * tree, and the constructor casts each slot into its field. Nothing is bound from data, so the
 * dirty flag only marks that a rebind pass is pending, and executeBindings() clears it without
 * writing to any view.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View anchor page information
 */
public class DialogPersonalNewInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the table, not the field order: close_btn is slot 1 and anchor_headpic is 18,
     * the last slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports true before executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Several fields take names unlike their IDs: anchorIdx holds anchor_boogooId, followNum holds
     * follow_count, photoList holds recyclerView, collectionLine holds line and homepageBtn holds
     * anchor_info_btn.
     */
    public final TextView anchorArea;
    public final TextView anchorIdx;
    public final SimpleDraweeView anchorHeadpic;
    public final Button homepageBtn;
    public final TextView anchorName;
    public final TextView anchorSign;
    public final LinearLayout bodyInfoLayout;
    public final LinearLayout bottomLayout;
    public final ImageButton closeBtn;
    public final Button collectionBtn;
    public final TextView fansNum;
    public final TextView followNum;
    public final RelativeLayout idLayout;
    /**
     * Typed as a plain View, so whatever widget carries the id line passes the cast.
     */
    public final View collectionLine;
    private final RelativeLayout mRoot;
    public final TextView popularityNum;
    public final RecyclerView photoList;
    public final TextView reportBtn;
    public final TextView rewardNum;

    static {
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.report_btn, 2);
        sViewsWithIds.put(R.id.anchor_name, 3);
        sViewsWithIds.put(R.id.id_layout, 4);
        sViewsWithIds.put(R.id.anchor_boogooId, 5);
        sViewsWithIds.put(R.id.anchor_area, 6);
        sViewsWithIds.put(R.id.anchor_sign, 7);
        sViewsWithIds.put(R.id.body_info_layout, 8);
        sViewsWithIds.put(R.id.follow_count, 9);
        sViewsWithIds.put(R.id.fans_count, 10);
        sViewsWithIds.put(R.id.popularity_count, 11);
        sViewsWithIds.put(R.id.reward_count, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.collection_btn, 16);
        sViewsWithIds.put(R.id.anchor_info_btn, 17);
        sViewsWithIds.put(R.id.anchor_headpic, 18);
    }

    public DialogPersonalNewInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots: the root at 0 plus the eighteen table entries; adding a table entry
        // without raising this count would put its index outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.anchorArea = (TextView) bindings[6];
        this.anchorIdx = (TextView) bindings[5];
        // Slot 18 is the head picture, and the cast requires a SimpleDraweeView, not a plain
        // ImageView.
        this.anchorHeadpic = (SimpleDraweeView) bindings[18];
        this.homepageBtn = (Button) bindings[17];
        this.anchorName = (TextView) bindings[3];
        this.anchorSign = (TextView) bindings[7];
        this.bodyInfoLayout = (LinearLayout) bindings[8];
        this.bottomLayout = (LinearLayout) bindings[15];
        this.closeBtn = (ImageButton) bindings[1];
        this.collectionBtn = (Button) bindings[16];
        this.fansNum = (TextView) bindings[10];
        this.followNum = (TextView) bindings[9];
        this.idLayout = (RelativeLayout) bindings[4];
        this.collectionLine = (View) bindings[13];
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.popularityNum = (TextView) bindings[11];
        // Slot 14 comes from the id recyclerView and must be the support-library RecyclerView
        // imported above.
        this.photoList = (RecyclerView) bindings[14];
        this.reportBtn = (TextView) bindings[2];
        this.rewardNum = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag changes here; none of the nineteen views is written by this method.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogPersonalNewInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws before any view is cast.
        if (!"layout/dialog_personal_new_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPersonalNewInfoBinding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
