/*
 * Binds the ID-card upload screen's view tree: the root, a nested title-bar binding, a tips text,
 * two card image views, a sample image and a commit button, all exposed as final fields. No
 * variables exist, so rebinding does nothing beyond running the nested title binding. Bit 0x1 of
 * the dirty flags records a change reported by the title binding and 0x2 marks a full
 * invalidation. The flags are read and written only while synchronized on this.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActivityCertificationUploadIdCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Seven slots: 0 is the root, 1 is the title layout included under slot 0, and 2 to 6 are
        // found by resource id through viewIdMap.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {1}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tips, 2);
        viewIdMap.put(R.id.idcard_positive, 3);
        viewIdMap.put(R.id.idcard_reverse_side, 4);
        viewIdMap.put(R.id.simple, 5);
        viewIdMap.put(R.id.commit_btn, 6);
    }
    // views
    public final Button commitButton;
    public final SimpleDraweeView idcardPositiveImage;
    public final SimpleDraweeView idcardReverseImage;
    private final RelativeLayout rootLayout;
    public final ImageView simpleImage;
    public final TextView tipsText;
    public final BaseTitleLayoutBinding baseTitleLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCertificationUploadIdCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field; the title binding is field 0, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1);
        // The array length passed here must equal the slot count, because indexes up to 6 are read
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.commitButton = (Button) bindings[6];
        this.idcardPositiveImage = (SimpleDraweeView) bindings[3];
        this.idcardReverseImage = (SimpleDraweeView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.simpleImage = (ImageView) bindings[5];
        this.tipsText = (TextView) bindings[2];
        this.baseTitleLayout = (BaseTitleLayoutBinding) bindings[1];
        // Links the nested title binding to this one before invalidateAll touches it.
        setContainedBinding(this.baseTitleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-invalidation bit alone, then invalidates the
                // nested binding and requests a rebind.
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
        // Pending bindings in the nested title binding make this binding report pending too.
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * No variables are declared, so every id is rejected.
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
     * Field id 0 sets bit 0x1; other ids leave the flags unchanged and return false.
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
        // Taking and clearing the flags under the lock lets changes that arrive mid-pass schedule
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityCertificationUploadIdCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag, including null, throws a RuntimeException that reports the
        // actual tag.
        if (!"layout/activity_certification_upload_id_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificationUploadIdCardBinding(bindingComponent, view);
    }
}
