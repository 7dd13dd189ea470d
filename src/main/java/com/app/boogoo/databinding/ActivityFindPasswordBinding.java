/*
 * Binds the find-password screen: a nested title bar, a phone input, an image-code input with its
 * code image, a layout holding a phone-code input and a button to request that code. The
 * constructor maps them into final fields and invalidates everything. With no variables, each
 * binding pass only clears the flags and runs the title binding. Bit 0x1 records a change reported
 * by the title binding and 0x2 marks a full invalidation, and these flags are guarded by
 * synchronizing on this.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ActivityFindPasswordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Eight slots: 0 is the root, 1 is the title layout included under slot 0, and 2 to 7 are
        // found through viewIdMap by resource id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {1}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.phone_edit, 2);
        viewIdMap.put(R.id.img_verification_code_edit, 3);
        viewIdMap.put(R.id.code_img, 4);
        viewIdMap.put(R.id.verification_code, 5);
        viewIdMap.put(R.id.phone_verification_code_edit, 6);
        viewIdMap.put(R.id.get_verification_code, 7);
    }
    // views
    public final FrescoSimpleDraweeView codeImage;
    public final Button getVerificationCodeButton;
    public final EditText imgVerificationCodeEdit;
    private final LinearLayout rootLayout;
    public final EditText phoneEdit;
    public final EditText phoneVerificationCodeEdit;
    public final BaseTitleLayoutBinding baseTitleLayout;
    public final RelativeLayout verificationCodeLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFindPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, index 0, for the title binding.
        super(bindingComponent, root, 1);
        // The size 8 must cover the highest slot read below, which is 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap);
        this.codeImage = (FrescoSimpleDraweeView) bindings[4];
        this.getVerificationCodeButton = (Button) bindings[7];
        this.imgVerificationCodeEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneVerificationCodeEdit = (EditText) bindings[6];
        this.baseTitleLayout = (BaseTitleLayoutBinding) bindings[1];
        // Links the nested binding before invalidateAll, which calls its invalidateAll.
        setContainedBinding(this.baseTitleLayout);
        this.verificationCodeLayout = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask becomes exactly the full-invalidation bit, dropping any pending 0x1,
                // before the nested binding is invalidated and a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        baseTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested title binding's own pending flags also count here.
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * No variables are declared, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseTitleLayout((BaseTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true; any other id leaves the flags alone.
     */
    private boolean onChangeBaseTitleLayout(BaseTitleLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A flag raised after this locked read-and-reset triggers a fresh pass instead of being
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityFindPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this literal exactly; a null or different tag throws, and the message
        // includes the actual tag.
        if (!"layout/activity_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
    }
}
