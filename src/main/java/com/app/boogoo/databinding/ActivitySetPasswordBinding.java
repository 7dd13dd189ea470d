/*
 * Binds a layout holding two password inputs and a nested title binding, giving each view a final
 * field. mapBindings fills a four-slot array: the root, the title binding, then the inputs found
 * by ID. The title binding is registered as local field 0, so its changes come back through
 * onFieldChange and set bit 0x1, while invalidateAll sets bit 0x2. Flags are read and cleared
 * under the instance lock before the title binding's own pending work is run.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.app.boogoo.R;
import com.app.boogoo.widget.PasswordEditText;

public class ActivitySetPasswordBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final PasswordEditText confirmPasswordInput;
    private final LinearLayout rootLayout;
    public final PasswordEditText passwordInput;
    public final BaseTitleLayoutBinding titleBar;

    static {
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Values start at 2 because slot 1 is taken by the included title binding; for example,
        // R.id.password_edit fills slot 2, which becomes passwordInput.
        sViewsWithIds.put(R.id.password_edit, 2);
        sViewsWithIds.put(R.id.confirm_password_edit, 3);
    }

    private long dirtyFlags = -1;

    public ActivitySetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.confirmPasswordInput = (PasswordEditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput = (PasswordEditText) bindings[2];
        this.titleBar = (BaseTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, so a pending 0x1 from the title binding is folded
                // into the full invalidation.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding can still have work after this one's flags are clear, so both are
        // checked.
        if (titleBar.hasPendingBindings()) {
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
            // Case 0 is the title binding registered through setContainedBinding; other ids are
            // not observed and return false.
            case 0 :
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroed under the lock, so a change arriving mid-pass sets a fresh bit for the next
            // rebind.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
    public static ActivitySetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this literal, including null, throws instead of binding the wrong
        // view tree.
        if (!"layout/activity_set_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPasswordBinding(bindingComponent, view);
    }
}
