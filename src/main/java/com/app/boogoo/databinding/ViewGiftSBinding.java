/*
 * Holds the views of a second gift notice whose view ids all end in _s: the sender's head and
 * name, the gift name and image, a number with its shadow copy, and their layouts. Every child is
 * found by id, only the root has its tag cleared, no variable is accepted, and executeBindings
 * just clears the dirty bit. Callers set text and images on the public fields themselves.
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

public class ViewGiftSBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The index order differs from ViewGiftBinding: here userHead is 7 and giftImage is 8,
        // not 8 and 5. Casts below must follow this table.
        sViewsWithIds.put(R.id.ly_gift_view_s, 1);
        sViewsWithIds.put(R.id.gift_info_s, 2);
        sViewsWithIds.put(R.id.txt_from_user_s, 3);
        sViewsWithIds.put(R.id.txt_gift_name_s, 4);
        sViewsWithIds.put(R.id.numText_s, 5);
        sViewsWithIds.put(R.id.numText1_s, 6);
        sViewsWithIds.put(R.id.gif_img_head_s, 7);
        sViewsWithIds.put(R.id.img_gift_s, 8);
    }

    public final SimpleDraweeView userHead;
    public final LinearLayout giftInfo;
    public final SimpleDraweeView giftImage;
    public final RelativeLayout itemLayout;
    private final LinearLayout rootLayout;
    public final TextView giftNumberShadow;
    public final TextView giftNumber;
    public final TextView username;
    public final TextView giftNameText;
    private long mDirtyFlags = -1;

    public ViewGiftSBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.userHead = (SimpleDraweeView) bindings[7];
        this.giftInfo = (LinearLayout) bindings[2];
        this.giftImage = (SimpleDraweeView) bindings[8];
        this.itemLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Here the shadow number is slot 6 and the number is slot 5, matching numText1_s and
        // numText_s in the table.
        this.giftNumberShadow = (TextView) bindings[6];
        this.giftNumber = (TextView) bindings[5];
        this.username = (TextView) bindings[3];
        this.giftNameText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, set by each full refresh.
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
        // No variables exist in this layout, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the bits is the whole rebind, since nothing is bound to a variable.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewGiftSBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the view_gift_s tag; a root from the other gift layout throws here
        // instead of being cast with the wrong indices.
        if (!"layout/view_gift_s_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGiftSBinding(bindingComponent, view);
    }
}
