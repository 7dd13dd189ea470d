/*
 * Wraps an inflated title bar layout with a RelativeLayout root and keeps its six ID'd views in
 * public final fields that screens use directly. The static table gives each view ID a slot,
 * mapBindings() fills those slots during construction, and the constructor copies the slots into
 * fields and gives several of them second names. Nothing is bound from variables, so the
 * dirty-flag methods only track whether a rebind pass is pending, and executeBindings() clears
 * that state without touching any view.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class BaseTitleLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its slot in the bindings array; slot 0 is kept for the root,
     * which is why six entries need seven slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public final ImageView helpBtn;
    private final RelativeLayout mRoot;
    public final Button rightBtn;
    public final ImageView searchBtn;
    public final TextView selectTime;
    public final ImageButton topBackBtn;
    public final TextView topTitle;
    /**
     * Other names the screens use for the same title bar views: the title text, the right-hand
     * button (read as a text, a button or a text with its own colour) and the back button.
     */
    public final TextView titleText;
    public final Button rightText;
    public final Button topRightBtn;
    public final Button topRightText;
    public final ImageButton backBtn;

    static {
        sViewsWithIds.put(R.id.top_back_btn, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.select_time, 3);
        sViewsWithIds.put(R.id.right_btn, 4);
        sViewsWithIds.put(R.id.help_btn, 5);
        sViewsWithIds.put(R.id.search_btn, 6);
    }

    public BaseTitleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count, the root plus the six IDs above, so any table index above 6 would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.helpBtn = (ImageView) bindings[5];
        this.mRoot = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings() has read it, so the layout tag that bind()
        // checks is no longer on the view.
        this.mRoot.setTag(null);
        this.rightBtn = (Button) bindings[4];
        this.searchBtn = (ImageView) bindings[6];
        this.selectTime = (TextView) bindings[3];
        this.topBackBtn = (ImageButton) bindings[1];
        this.topTitle = (TextView) bindings[2];
        // Each alias holds the same reference as its source field, not a separate view, so text
        // set through titleText shows in topTitle.
        this.titleText = this.topTitle;
        this.rightText = this.rightBtn;
        this.topRightBtn = this.rightBtn;
        this.topRightText = this.rightBtn;
        this.backBtn = this.topBackBtn;
        setRootTag(root);
        // Replaces the initial -1 with the single 0x1 bit and schedules the first binding pass.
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BaseTitleLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails this equals() check and throws, with the actual tag in
        // the message.
        if (!"layout/base_title_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseTitleLayoutBinding(bindingComponent, view);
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
