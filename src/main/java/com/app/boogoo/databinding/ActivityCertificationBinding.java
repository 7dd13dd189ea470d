/*
 * Binds the certification screen's inflated view tree and holds its pieces in fields: the root
 * layout, a nested title-bar binding, two text inputs and a button. The constructor maps the tree,
 * links the nested binding and calls invalidateAll, which schedules the first binding pass. The
 * layout has no variables, so each pass clears the dirty flags and then runs the nested title
 * binding. Dirty bit 0x1 records a change reported by that nested binding, and 0x2 marks a full
 * invalidation; every access to the flags synchronizes on this.
 */
package com.app.boogoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.boogoo.R;

public class ActivityCertificationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // There are five slots: 0 is the root, 1 is the title layout included inside slot 0, and 2
        // to 4 are the views that viewIdMap finds by resource id.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"base_title_layout"}, new int[] {1}, new int[] {R.layout.base_title_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.realname, 2);
        viewIdMap.put(R.id.idnum, 3);
        viewIdMap.put(R.id.next_btn, 4);
    }
    // views
    public final EditText idNumEdit;
    private final LinearLayout rootLayout;
    public final Button nextButton;
    public final EditText realNameEdit;
    public final BaseTitleLayoutBinding baseTitleLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCertificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field, and index 0 is the title binding,
        // so onFieldChange only handles case 0.
        super(bindingComponent, root, 1);
        // Each cast below must match the view type the layout places at that slot, or construction
        // fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.idNumEdit = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton = (Button) bindings[4];
        this.realNameEdit = (EditText) bindings[2];
        this.baseTitleLayout = (BaseTitleLayoutBinding) bindings[1];
        setContainedBinding(this.baseTitleLayout);
        // Stores this binding on the root view before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending 0x1 is replaced by the single
                // full-invalidation bit; the nested binding keeps its own flags and is invalidated
                // separately.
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
        // The title binding's pending work also counts, because its flags are not kept here.
        if (baseTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * This layout declares no variables, so every variable id is rejected with false.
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
     * Only field id 0 from the title binding sets bit 0x1 and returns true; any other id is
     * ignored.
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
        // Reads and resets the flags in one locked step, so a flag raised during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(baseTitleLayout);
    }

    public static ActivityCertificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with a null tag fails the check and throws a
        // RuntimeException instead of a NullPointerException.
        if (!"layout/activity_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificationBinding(bindingComponent, view);
    }
}
