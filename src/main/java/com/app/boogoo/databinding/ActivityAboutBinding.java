/*
 * Wraps an inflated layout whose root carries the tag layout/activity_about_0, giving typed fields
 * for four text views and a binding for one included title layout. The constructor maps the tree
 * once, registers the include as a child, and then calls invalidateAll so that a rebind gets
 * scheduled. mDirtyFlags is guarded by this object's lock. Bit 1 is set when the include reports a
 * change and bit 2 by invalidateAll. executeBindings zeroes the flags and then forwards to the
 * include. setVariable returns false for every id.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class ActivityAboutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final TextView checkNewVersion;
    public final TextView functionIntroduction;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 2.
     */
    private long mDirtyFlags = -1;
    public final BaseTitleLayoutBinding baseTitleLayout;
    public final TextView userAgreement;
    public final TextView versionCode;
    private final LinearLayout rootLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"base_title_layout"},
                new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.versionCode, 2);
        sViewsWithIds.put(R.id.function_introduction, 3);
        sViewsWithIds.put(R.id.user_agreement, 4);
        sViewsWithIds.put(R.id.check_new_version, 5);
    }

    public ActivityAboutBinding(DataBindingComponent component, View view) {
        // Reserves one observed local field, which onFieldChange handles as id 0.
        super(component, view, 1);
        Object[] os = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.checkNewVersion = (TextView) os[5];
        this.functionIntroduction = (TextView) os[3];
        this.rootLayout = (LinearLayout) os[0];
        // Clears the layout tag that bind checked; setRootTag then records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.baseTitleLayout = (BaseTitleLayoutBinding) os[1];
        // Registers the include as a child so that its bindings run through this one.
        setContainedBinding(this.baseTitleLayout);
        this.userAgreement = (TextView) os[4];
        this.versionCode = (TextView) os[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports true while the title include has pending work.
        if (this.baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitleLayout(BaseTitleLayoutBinding baseTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 marks bit 1, for example turning 0 into 1; any other id
                    // returns false and leaves the flags unchanged.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.baseTitleLayout);
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's tag string; any other tag, including
        // null, throws with that tag in the message.
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
