/*
 * Binds the personal-info editing screen: a nested title bar named titleBar, an info text input, a
 * clear image button, a tip text and a word-count text, exposed as fields. No variables are
 * declared, so a rebind only clears the flags and runs the title binding. Bit 0x1 records a change
 * reported by titleBar and 0x2 marks a full invalidation, and the flags are always accessed while
 * synchronized on this.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class ActivityEditPersonalInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Six slots: 0 is the root, 1 is the title layout included in slot 0 and held as titleBar,
        // and 2 to 5 are views found by resource id through viewIdMap.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {1}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.info_edit, 2);
        viewIdMap.put(R.id.clear_btn, 3);
        viewIdMap.put(R.id.tips, 4);
        viewIdMap.put(R.id.word_count, 5);
    }
    // views
    public final ImageView clearButton;
    public final EditText editInfo;
    private final LinearLayout rootLayout;
    public final TextView signTip;
    public final BaseTitleLayoutBinding titleBar;
    public final TextView textCount;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityEditPersonalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The single observed local field, index 0, belongs to titleBar.
        super(bindingComponent, root, 1);
        // Casts below depend on each slot holding the view type the layout defines there; a
        // mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.clearButton = (ImageView) bindings[3];
        this.editInfo = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signTip = (TextView) bindings[4];
        this.titleBar = (BaseTitleLayoutBinding) bindings[1];
        // titleBar must be linked here, because invalidateAll at the end of the constructor
        // already calls into it.
        setContainedBinding(this.titleBar);
        this.textCount = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the mask with the full-invalidation bit, then
                // invalidates titleBar, whose flags are separate.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in titleBar also makes this binding report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * This layout has no variables, so every id is rejected with false.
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
     * Only field id 0 from titleBar sets bit 0x1 and returns true.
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
        // The flags are read and cleared atomically, so a flag set during the pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static ActivityEditPersonalInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with exactly this string, including one whose tag is null,
        // by throwing a RuntimeException.
        if (!"layout/activity_edit_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditPersonalInfoBinding(bindingComponent, view);
    }
}
