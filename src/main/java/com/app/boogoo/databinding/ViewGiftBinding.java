/*
 * Holds the views of a gift notice: the sender's head image and name, the gift name and image, a
 * number text with its shadow copy, and the layouts around them. Every child is found by id
 * through the table below. Only the root has its tag cleared, no variable is accepted, and
 * executeBindings just clears the dirty bit, so callers fill the public views directly.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewGiftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 match the casts in the constructor, and slot 0 is the root LinearLayout;
        // changing an index here means changing its cast too.
        sViewsWithIds.put(R.id.ly_gift_view, 1);
        sViewsWithIds.put(R.id.gift_info, 2);
        sViewsWithIds.put(R.id.txt_from_user, 3);
        sViewsWithIds.put(R.id.txt_gift_name, 4);
        sViewsWithIds.put(R.id.img_gift, 5);
        sViewsWithIds.put(R.id.numText, 6);
        sViewsWithIds.put(R.id.numText1, 7);
        sViewsWithIds.put(R.id.gif_img_head, 8);
    }

    public final SimpleDraweeView userHead;
    public final LinearLayout giftInfo;
    public final SimpleDraweeView giftImage;
    public final RelativeLayout itemLayout;
    private final LinearLayout rootLayout;
    public final TextView giftNumber;
    public final TextView giftNumberShadow;
    public final TextView username;
    public final TextView giftNameText;
    private long mDirtyFlags = -1;

    public ViewGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings is asked for nine slots, one more than the eight ids, to make room for the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.userHead = (SimpleDraweeView) bindings[8];
        this.giftInfo = (LinearLayout) bindings[2];
        this.giftImage = (SimpleDraweeView) bindings[5];
        this.itemLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftNumber = (TextView) bindings[6];
        // numText and numText1 land in giftNumber and giftNumberShadow; no code here keeps the two
        // texts in step.
        this.giftNumberShadow = (TextView) bindings[7];
        this.username = (TextView) bindings[3];
        this.giftNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit; it is set on every full refresh and cleared by
            // executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a rebind only resets the bits.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException before any cast.
        if (!"layout/view_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGiftBinding(bindingComponent, view);
    }
}
