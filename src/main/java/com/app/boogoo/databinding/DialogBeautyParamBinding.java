/*
 * Gives callers a dialog's three SeekBar and title TextView pairs, for beauty, skin whitening and
 * ruddy, as public fields found once when the binding is built. The constructor runs mapBindings()
 * over the inflated tree, using the static ID table to place each view in its slot, then casts the
 * slots into fields. Nothing is bound from variables, so invalidateAll(), hasPendingBindings() and
 * executeBindings() only set, test and clear one dirty bit.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.boogoo.R;

public class DialogBeautyParamBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each seekbar's slot is followed by its title's slot: 1 and 2, 3 and 4, then 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set to -1 here but replaced by 0x1 when the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public final SeekBar beautySeekbar;
    public final TextView beautyTitle;
    private final LinearLayout mRoot;
    public final SeekBar ruddySeekbar;
    public final TextView ruddyTitle;
    public final SeekBar skinWhiteningSeekbar;
    public final TextView skinWhiteningTitle;

    static {
        sViewsWithIds.put(R.id.beauty_seekbar, 1);
        sViewsWithIds.put(R.id.beauty_title, 2);
        sViewsWithIds.put(R.id.skin_whitening_seekbar, 3);
        sViewsWithIds.put(R.id.skin_whitening_title, 4);
        sViewsWithIds.put(R.id.ruddy_seekbar, 5);
        sViewsWithIds.put(R.id.ruddy_title, 6);
    }

    public DialogBeautyParamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 for the root LinearLayout and slots 1 to 6 from the table; the casts
        // below throw ClassCastException if a view of another type carries one of these IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.beautySeekbar = (SeekBar) bindings[1];
        this.beautyTitle = (TextView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.ruddySeekbar = (SeekBar) bindings[5];
        this.ruddyTitle = (TextView) bindings[6];
        this.skinWhiteningSeekbar = (SeekBar) bindings[3];
        this.skinWhiteningTitle = (TextView) bindings[4];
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
        // Clearing under the same lock means hasPendingBindings() returns false until invalidateAll() sets 0x1
        // again.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogBeautyParamBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this dialog's layout; any other tag, null included, ends in the
        // exception below.
        if (!"layout/dialog_beauty_param_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBeautyParamBinding(bindingComponent, view);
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
