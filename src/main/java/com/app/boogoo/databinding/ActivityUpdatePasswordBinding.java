/*
 * Exposes a layout with three password fields, a text link and a nested title binding as final
 * fields. One mapBindings pass fills six slots: the root at 0, the title binding at 1 and the
 * ID-mapped views at 2 to 5. The title binding is observed as local field 0; its changes set bit
 * 0x1 through onChangeTitleLayout, while invalidateAll sets 0x2. A binding pass takes and clears
 * the bits under the lock, then runs the title binding's pending work through executeBindingsOn.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.PasswordEditText;

public class ActivityUpdatePasswordBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final PasswordEditText confirmNewPasswordEdit;
    public final TextView forgotPassword;
    private final LinearLayout rootLayout;
    public final PasswordEditText newPasswordEdit;
    public final PasswordEditText nowPasswordEdit;
    public final BaseTitleLayoutBinding titleLayout;

    static {
        // Six slots in total; setIncludes(0, ...) puts the base_title_layout include under slot 0
        // and its binding in slot 1.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.now_password_edit, 2);
        sViewsWithIds.put(R.id.new_password_edit, 3);
        // For example, R.id.confirm_new_password_edit fills slot 4, which the constructor casts to
        // PasswordEditText.
        sViewsWithIds.put(R.id.confirm_new_password_edit, 4);
        sViewsWithIds.put(R.id.forgot_password, 5);
    }

    private long dirtyFlags = -1;

    public ActivityUpdatePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed local fields and must match the one field that
        // setContainedBinding registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.confirmNewPasswordEdit = (PasswordEditText) bindings[4];
        this.forgotPassword = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasswordEdit = (PasswordEditText) bindings[3];
        this.nowPasswordEdit = (PasswordEditText) bindings[2];
        this.titleLayout = (BaseTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated and rebound too, so a full invalidation reaches the
        // title bar.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding clean, pending work in the title binding still counts as pending.
        if (titleLayout.hasPendingBindings()) {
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
            case 0 :
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(BaseTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1 and returns true; other ids return false and leave the
            // flags unchanged.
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
            this.dirtyFlags = 0;
        }
        // Runs the title binding's pending bindings as part of this pass instead of leaving them
        // for later.
        executeBindingsOn(this.titleLayout);
    }
    public static ActivityUpdatePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A literal-first equals means a missing tag throws this exception rather than a
        // NullPointerException.
        if (!"layout/activity_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePasswordBinding(bindingComponent, view);
    }
}
