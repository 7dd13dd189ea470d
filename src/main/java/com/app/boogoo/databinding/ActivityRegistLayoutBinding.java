/*
 * Binds a layout tagged layout/activity_regist_layout_0 that has a title include and eleven views
 * found by id: phone, image code, SMS code and two password fields, a code image, a code button, a
 * submit button and agreement controls. The constructor maps thirteen slots, registers the include
 * as a child and calls invalidateAll. mDirtyFlags is guarded by this object's lock, with bit 1 for
 * a change reported by the include and bit 2 for invalidateAll. executeBindings zeroes the flags
 * and then rebinds the include. setVariable returns false for every id.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.boogoo.widget.PasswordEditText;

public class ActivityRegistLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    /**
     * A custom widget type; the view at slot 4 must be this exact class or a subclass of it.
     */
    public final FrescoSimpleDraweeView codeImg;
    /**
     * Both password fields are cast to PasswordEditText, so the layout must declare that widget
     * for slots 8 and 9.
     */
    public final PasswordEditText confirmPasswordEdit;
    public final Button getVerificationCode;
    public final EditText imgVerificationCodeEdit;
    public final Button loginBtn;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    public final PasswordEditText passwordEdit;
    public final EditText phoneEdit;
    public final EditText phoneVerificationCodeEdit;
    public final BaseTitleLayoutBinding baseTitleLayout;
    public final TextView userAgreement;
    public final ImageButton userAgreementCheck;
    public final RelativeLayout verificationCode;
    private final LinearLayout rootLayout;

    static {
        // The root at slot 0 holds the title include at slot 1, so the views found by id start at
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"base_title_layout"},
                new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots run from 2 to 12 and must stay below the 13 passed to mapBindings; a new view
        // would need slot 13 and a larger count.
        sViewsWithIds.put(R.id.phone_edit, 2);
        sViewsWithIds.put(R.id.img_verification_code_edit, 3);
        sViewsWithIds.put(R.id.code_img, 4);
        sViewsWithIds.put(R.id.verification_code, 5);
        sViewsWithIds.put(R.id.phone_verification_code_edit, 6);
        sViewsWithIds.put(R.id.get_verification_code, 7);
        sViewsWithIds.put(R.id.password_edit, 8);
        sViewsWithIds.put(R.id.confirm_password_edit, 9);
        sViewsWithIds.put(R.id.login_btn, 10);
        sViewsWithIds.put(R.id.user_agreement_check, 11);
        sViewsWithIds.put(R.id.user_agreement, 12);
    }

    public ActivityRegistLayoutBinding(DataBindingComponent component, View view) {
        // Reserves one observed local field, id 0, for the title include.
        super(component, view, 1);
        Object[] os = mapBindings(component, view, 13, sIncludes, sViewsWithIds);
        this.codeImg = (FrescoSimpleDraweeView) os[4];
        this.confirmPasswordEdit = (PasswordEditText) os[9];
        this.getVerificationCode = (Button) os[7];
        this.imgVerificationCodeEdit = (EditText) os[3];
        this.loginBtn = (Button) os[10];
        this.rootLayout = (LinearLayout) os[0];
        // Clears the root's layout tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        this.passwordEdit = (PasswordEditText) os[8];
        this.phoneEdit = (EditText) os[2];
        this.phoneVerificationCodeEdit = (EditText) os[6];
        this.baseTitleLayout = (BaseTitleLayoutBinding) os[1];
        // Registering the include as a child lets this binding drive its rebinds.
        setContainedBinding(this.baseTitleLayout);
        this.userAgreement = (TextView) os[12];
        this.userAgreementCheck = (ImageButton) os[11];
        this.verificationCode = (RelativeLayout) os[5];
        setRootTag(view);
        // Called after all fields are set because invalidateAll uses baseTitleLayout.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies above the include's bit 1, so after this call the flags are exactly 2.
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
        // Pending work in the title include counts as pending here too, even when this binding's
        // own flags are 0.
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
                // Local field 0 is the title include; any other id is ignored and returns false.
                return onChangeBaseTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBaseTitleLayout(BaseTitleLayoutBinding baseTitleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 sets bit 1, so flags of 0 become 1; other field ids leave the
                    // flags unchanged.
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
            // The flags are zeroed before the include rebinds, so a change raised during that pass
            // sets bits for the next one.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.baseTitleLayout);
    }

    public static ActivityRegistLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_regist_layout_0 is accepted; anything else, including
        // a null tag, throws a RuntimeException.
        if ("layout/activity_regist_layout_0".equals(view.getTag())) {
            return new ActivityRegistLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
