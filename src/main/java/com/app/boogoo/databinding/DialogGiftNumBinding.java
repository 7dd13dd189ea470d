/*
 * Exposes eight RelativeLayout rows of a gift number list under a LinearLayout root: seven with
 * fixed-number names and one other_num row. The static table orders the slots from other_num at 1
 * through the fixed rows to One at 8, and the constructor casts each slot into the field of the
 * matching name. The binding binds no data, so its dirty flag only marks whether a rebind pass is
 * due.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

/**
 * The gift number view
 */
public class DialogGiftNumBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine slots in all are used, the root at 0 and the eight rows at 1 to 8; the capitalised R.id
     * names such as Ninety_nine must exist with this exact casing for the class to compile.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports true before executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public final RelativeLayout fortyEight;
    public final RelativeLayout fortyFour;
    public final RelativeLayout ninetyNine;
    public final RelativeLayout one;
    private final LinearLayout mRoot;
    public final RelativeLayout otherNum;
    public final RelativeLayout sixtySix;
    public final RelativeLayout ten;
    public final RelativeLayout thirtyThree;

    static {
        sViewsWithIds.put(R.id.other_num, 1);
        sViewsWithIds.put(R.id.Ninety_nine, 2);
        sViewsWithIds.put(R.id.Sixty_six, 3);
        sViewsWithIds.put(R.id.Forty_eight, 4);
        sViewsWithIds.put(R.id.Forty_four, 5);
        sViewsWithIds.put(R.id.Thirty_three, 6);
        sViewsWithIds.put(R.id.Ten, 7);
        sViewsWithIds.put(R.id.One, 8);
    }

    public DialogGiftNumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A row missing from the inflated tree leaves its slot null, so the matching field is null
        // too.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fortyEight = (RelativeLayout) bindings[4];
        this.fortyFour = (RelativeLayout) bindings[5];
        this.ninetyNine = (RelativeLayout) bindings[2];
        // one reads slot 8, the last entry in the table, while otherNum below reads slot 1.
        this.one = (RelativeLayout) bindings[8];
        this.sixtySix = (RelativeLayout) bindings[3];
        this.ten = (RelativeLayout) bindings[7];
        this.thirtyThree = (RelativeLayout) bindings[6];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.otherNum = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() is called after the lock is released.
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogGiftNumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the dialog_gift_num layout tag, which also rejects views
        // with no tag.
        if (!"layout/dialog_gift_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGiftNumBinding(bindingComponent, view);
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
