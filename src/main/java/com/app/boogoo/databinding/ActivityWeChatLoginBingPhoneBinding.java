/*
 * Binds a layout with phone and code inputs, a code image, a button and a nested title binding to
 * final fields. The constructor resolves eight slots with mapBindings, registers the title binding
 * as observed field 0, stores itself on the root and calls invalidateAll. Under the instance lock,
 * bit 0x1 records a change from the title binding and bit 0x2 a full invalidation. executeBindings
 * takes and clears both bits, then runs the title binding's pending work.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ActivityWeChatLoginBingPhoneBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final FrescoSimpleDraweeView codeImg;
    public final Button getVerificationCodeBtn;
    public final EditText imgVerificationCodeEdit;
    private final LinearLayout rootLayout;
    public final EditText phoneEdit;
    public final EditText phoneVerificationCodeEdit;
    public final BaseTitleLayoutBinding titleLayout;
    public final RelativeLayout verificationCode;

    static {
        // Eight slots: the root at 0, the included title binding at 1, and slots 2 to 7 from the
        // ID table below.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_edit, 2);
        sViewsWithIds.put(R.id.img_verification_code_edit, 3);
        sViewsWithIds.put(R.id.code_img, 4);
        sViewsWithIds.put(R.id.verification_code, 5);
        sViewsWithIds.put(R.id.phone_verification_code_edit, 6);
        // R.id.get_verification_code fills slot 7, which the constructor casts to Button as
        // getVerificationCodeBtn.
        sViewsWithIds.put(R.id.get_verification_code, 7);
    }

    private long dirtyFlags = -1;

    public ActivityWeChatLoginBingPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, filled by the title binding as field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.codeImg = (FrescoSimpleDraweeView) bindings[4];
        this.getVerificationCodeBtn = (Button) bindings[7];
        this.imgVerificationCodeEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings used; setRootTag below stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneVerificationCodeEdit = (EditText) bindings[6];
        this.titleLayout = (BaseTitleLayoutBinding) bindings[1];
        // Registering the title binding here is what routes its changes to onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.titleLayout);
        this.verificationCode = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment, so any earlier 0x1 from the title binding is absorbed into
                // this full invalidation.
                dirtyFlags = 0x2L;
        }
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
        // The nested binding's pending work also counts, so this stays true until it has run.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the result is false for all of them.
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
            // Field id 0 marks the 0x1 bit and returns true; any other id is ignored with false.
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
            // Zeroing under the lock lets a change that arrives during the pass set a new bit
            // instead of being wiped.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleLayout);
    }
    public static ActivityWeChatLoginBingPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, because the literal-first equals returns false.
        if (!"layout/activity_we_chat_login_bing_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeChatLoginBingPhoneBinding(bindingComponent, view);
    }
}
