/*
 * Holds typed references to the views of a full-screen image viewer: a ViewPager and a
 * picture-count layout inside a root RelativeLayout. There are no variables and no observed
 * fields. The dirty-bit cycle only runs on the first pass after construction and after later
 * invalidateAll() calls, and it writes nothing to the views.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;

public class ActivityBigImageViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Only slots 1 and 2 are found by id, and the root is slot
        // 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic_viewpager, 1);
        sViewsWithIds.put(R.id.pic_count, 2);
    }

    public final LinearLayout picCountLayout;
    private final RelativeLayout rootLayout;
    public final ViewPager picViewPager;
    private long mDirtyFlags = -1l;


    public ActivityBigImageViewBinding(DataBindingComponent component, View view)
    {
        // 0 observed local fields, so onFieldChange() is never given a field to handle and returns
        // false.
        super(component, view, 0);
        // 3 slots: the root plus the two id entries above.
        final Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // picCountLayout is cast to LinearLayout from the view with id pic_count, so that view in
        // the layout must be a LinearLayout.
        this.picCountLayout = (LinearLayout) bindings[2];
        this.picViewPager = (ViewPager) bindings[1];
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets the single dirty bit 0x1, then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the lock makes hasPendingBindings() report false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBigImageViewBinding bind(View view, DataBindingComponent component)
    {
        // Requires the exact layout tag on the root view. Otherwise it throws a RuntimeException
        // that includes the tag found.
        if(!"layout/activity_big_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityBigImageViewBinding(component, view);
    }
}
