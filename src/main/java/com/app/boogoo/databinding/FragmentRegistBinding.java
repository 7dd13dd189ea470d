/*
 * Holds typed references to the twelve views of the registration layout, found by id in the
 * constructor and exposed as public fields, while the root scroll view is kept private. The layout
 * takes no variables, so setVariable refuses every id and executeBindings only resets the dirty
 * flags. Input handling is left to whoever reads these fields.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.boogoo.widget.PasswordEditText;

public class FragmentRegistBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final FrescoSimpleDraweeView imageCodeView;
    public final PasswordEditText confirmPasswordEdit;
    public final Button getCodeButton;
    public final EditText imageCodeEdit;
    public final Button registButton;
    private final NestedScrollView rootScrollView;
    public final PasswordEditText passwordEdit;
    public final EditText phoneEdit;
    public final EditText phoneCodeEdit;
    public final TextView agreementText;
    public final ImageButton agreementCheck;
    public final RelativeLayout phoneCodeLayout;

    static {
        // Several fields are named differently from their ids: img_verification_code_edit is
        // imageCodeEdit, code_img is imageCodeView, verification_code is the RelativeLayout
        // phoneCodeLayout, and phone_verification_code_edit is phoneCodeEdit.
        sViewsWithIds.put(R.id.phone_edit, 1);
        sViewsWithIds.put(R.id.img_verification_code_edit, 2);
        sViewsWithIds.put(R.id.code_img, 3);
        sViewsWithIds.put(R.id.verification_code, 4);
        sViewsWithIds.put(R.id.phone_verification_code_edit, 5);
        // The id get_verification_code fills slot 6, which is exposed as getCodeButton.
        sViewsWithIds.put(R.id.get_verification_code, 6);
        sViewsWithIds.put(R.id.password_edit, 7);
        sViewsWithIds.put(R.id.confirm_password_edit, 8);
        // login_btn fills slot 9, which is exposed as registButton.
        sViewsWithIds.put(R.id.login_btn, 9);
        // user_agreement_check is the ImageButton agreementCheck, and user_agreement is the
        // TextView agreementText.
        sViewsWithIds.put(R.id.user_agreement_check, 10);
        sViewsWithIds.put(R.id.user_agreement, 11);
    }

    public FragmentRegistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root NestedScrollView at 0 and ids 1 to 11; a view whose class does
        // not match its cast below throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageCodeView = (FrescoSimpleDraweeView) bindings[3];
        this.confirmPasswordEdit = (PasswordEditText) bindings[8];
        this.getCodeButton = (Button) bindings[6];
        this.imageCodeEdit = (EditText) bindings[2];
        this.registButton = (Button) bindings[9];
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Only the root carried a binding tag, and it is cleared once the lookup is done.
        this.rootScrollView.setTag(null);
        this.passwordEdit = (PasswordEditText) bindings[7];
        this.phoneEdit = (EditText) bindings[1];
        this.phoneCodeEdit = (EditText) bindings[5];
        this.agreementText = (TextView) bindings[11];
        this.agreementCheck = (ImageButton) bindings[10];
        this.phoneCodeLayout = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1, the only flag used here, so that one flag-clearing pass gets scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all this pass does; hasPendingBindings then returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        return false;
    }

    public static FragmentRegistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string; any other view makes it throw.
        if ("layout/fragment_regist_0".equals(view.getTag())) {
            return new FragmentRegistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
