/*
 * Binds the anchor personal page, a scroll view holding photo, review and product areas, together
 * with two included layouts, a header and a top bar. The class has no variables of its own.
 * setVariable() always returns false, and executeBindings() only clears the dirty bits and then
 * runs the pending work of the two child bindings. Changes inside either child set this binding's
 * own bit through onFieldChange(). A rebind can also start from invalidateAll(), which resets all
 * three bindings together.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class ActivityAnchorPersonalBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header include sits in slot 2 inside slot 1 (contentLayout). The top-bar include
        // sits in slot 3 inside the root, slot 0. The size 13 equals the slot count passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"view_anchor_personal_header"}, new int[] {2}, new int[] {R.layout.view_anchor_personal_header});
        sIncludes.setIncludes(0, new String[] {"view_anchor_personal_top_layout"}, new int[] {3}, new int[] {R.layout.view_anchor_personal_top_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 are found by id. Slots 0 and 1 have no id entry, and their tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.more_photo, 5);
        sViewsWithIds.put(R.id.photo_layout, 6);
        sViewsWithIds.put(R.id.more_wonderful, 7);
        sViewsWithIds.put(R.id.wonderful_review_layout, 8);
        sViewsWithIds.put(R.id.more_product, 9);
        sViewsWithIds.put(R.id.recommend_btn, 10);
        sViewsWithIds.put(R.id.salesvolume_btn, 11);
        sViewsWithIds.put(R.id.shop_recyclerview, 12);
    }

    private final LinearLayout contentLayout;
    public final ViewAnchorPersonalHeaderBinding header;
    public final ViewAnchorPersonalTopLayoutBinding titleBar;
    public final TextView moreButton;
    public final TextView anchorPageButton;
    public final TextView wonderfulLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout photoLayout;
    public final RelativeLayout productTab;
    private final RelativeLayout rootLayout;
    public final RelativeLayout brandTab;
    public final RecyclerView productList;
    public final LinearLayout wonderfulContainer;
    /**
     * Bits: 0x1 means the top bar changed, 0x2 means the header changed, and 0x4 means rebind
     * everything. invalidateAll() in the constructor replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1l;


    public ActivityAnchorPersonalBinding(DataBindingComponent component, View view)
    {
        // Two observed local fields: 0 is the top-bar binding and 1 is the header binding, as
        // dispatched in onFieldChange().
        super(component, view, 2);
        final Object[] bindings = mapBindings(component, view, 13, sIncludes, sViewsWithIds);
        // Both child bindings are assigned and registered before invalidateAll() is called at the
        // end, because invalidateAll() calls invalidateAll() on each of them.
        this.titleBar = (ViewAnchorPersonalTopLayoutBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.header = (ViewAnchorPersonalHeaderBinding) bindings[2];
        setContainedBinding(this.header);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.moreButton = (TextView) bindings[5];
        // The field names differ from the ids. Each field is tied to its view only by slot number,
        // for example anchorPageButton to slot 9, R.id.more_product.
        this.anchorPageButton = (TextView) bindings[9];
        this.wonderfulLayout = (TextView) bindings[7];
        this.scrollView = (NestedScrollView) bindings[4];
        this.photoLayout = (RelativeLayout) bindings[6];
        this.productTab = (RelativeLayout) bindings[10];
        this.brandTab = (RelativeLayout) bindings[11];
        this.productList = (RecyclerView) bindings[12];
        this.wonderfulContainer = (LinearLayout) bindings[8];
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets only 0x4, then resets both included bindings before calling requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4l;
        }
        header.invalidateAll();
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding has bits set or if either child has pending work. It checks
        // its own bits first, then the header, then the top bar.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0 :
                // Local field numbers follow the ones set up by super(component, view, 2): 0 is
                // the top bar and 1 is the header.
                return onChangeIncludedTopBinding((ViewAnchorPersonalTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedHeaderBinding((ViewAnchorPersonalHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTopBinding(ViewAnchorPersonalTopLayoutBinding IncludedTopBinding, int fieldId)
    {

        switch (fieldId)
        {
            // Field id 0 sets bit 0x1. Any other field id returns false and sets no bit.
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedHeaderBinding(ViewAnchorPersonalHeaderBinding IncludedHeaderBinding, int fieldId)
    {

        switch (fieldId)
        {
            // Field id 0 from the header sets bit 0x2, kept separate from the top bar's 0x1.
            case 0 :
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // No view here reads the bits. Clearing them is what makes hasPendingBindings() return
            // false once the children are done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header's bindings run before the top bar's, and both run on every pass, whichever
        // bit was set.
        executeBindingsOn(header);
        executeBindingsOn(titleBar);
    }
    public static ActivityAnchorPersonalBinding bind(View view, DataBindingComponent component)
    {
        // The tag must match this layout's name exactly, or a RuntimeException naming the tag
        // found is thrown.
        if(!"layout/activity_anchor_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityAnchorPersonalBinding(component, view);
    }
}
