/*
 * Binds the feedback form: an included title bar, a text field, a photo view and a commit button.
 * No variables exist, so this class's own work is only dirty-flag bookkeeping. Each pass through
 * executeBindings forwards to the title binding, which does any real updating. Bit 1 records a
 * change reported by the title, and bit 2 records invalidateAll.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewFeedbackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button commitButton;
    public final EditText feedbackEdit;
    public final SimpleDraweeView feedbackPhoto;
    public final BaseTitleLayoutBinding titleLayout;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Five slots: the root is 0, the title binding is 1 (included inside the root), and the
        // edit text, photo and commit button are found by id at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_edit, 2);
        sViewsWithIds.put(R.id.feedback_photo, 3);
        sViewsWithIds.put(R.id.commit_btn, 4);
    }

    public NewFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title binding, which reaches onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commitButton = (Button) bindings[4];
        this.feedbackEdit = (EditText) bindings[2];
        this.feedbackPhoto = (SimpleDraweeView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[1];
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh flag. The constructor's call replaces the initial -1 with
            // it.
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the title so a full refresh reaches the title bar.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps this binding pending even when its own flags are zero.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is always returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id is ignored.
                return onChangeTitleLayout((BaseTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(BaseTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Setting bit 1 keeps hasPendingBindings true until the next pass clears it.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are reset but not read further, since no view in this layout depends on
            // them.
            this.mDirtyFlags = 0;
        }
        // Runs on every pass whatever bits were set; the title binding decides for itself whether
        // it has work.
        executeBindingsOn(this.titleLayout);
    }

    public static NewFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from any other layout, or no tag, throws with the tag shown in the message.
        if ("layout/activity_new_feedback_0".equals(view.getTag())) {
            return new NewFeedbackBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
