/*
 * Holds typed references to the live-room chat overlay views: a PeriscopeLayout, the chat
 * container, a follow text and a ListView for messages, all inside a root RelativeLayout. There
 * are no variables and no observed fields. The one dirty bit is set by invalidateAll() and cleared
 * by executeBindings(), which writes nothing to the views.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.widget.PeriscopeLayout;

public class LiveChatLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by these ids. Slot 0 is the root.
        sViewsWithIds.put(R.id.PeriscopeLayout, 1);
        sViewsWithIds.put(R.id.live_chat_layout, 2);
        sViewsWithIds.put(R.id.live_follow_text, 3);
        sViewsWithIds.put(R.id.live_chat_list, 4);
    }

    public final LinearLayout chatLayout;
    public final ListView chatList;
    public final TextView followText;
    /**
     * The root view. Its tag is cleared in the constructor after mapping.
     */
    private final RelativeLayout mboundView0;
    public final PeriscopeLayout periscopeLayout;
    private long mDirtyFlags = -1l;


    public LiveChatLayoutBinding(DataBindingComponent component, View view)
    {
        super(component, view, 0);
        // 5 slots: the root plus the four id entries.
        final Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.periscopeLayout = (PeriscopeLayout) bindings[1];
        this.chatLayout = (LinearLayout) bindings[2];
        this.chatList = (ListView) bindings[4];
        this.followText = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets the only dirty bit, 0x1, and then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns false, since this layout has no variables.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No local fields are observed, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the same lock invalidateAll() uses, so hasPendingBindings() returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LiveChatLayoutBinding bind(View view, DataBindingComponent component)
    {
        // The expected tag is the view_live_chat_layout name, not a name built from the class. A
        // mismatch throws a RuntimeException.
        if(!"layout/view_live_chat_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LiveChatLayoutBinding(component, view);
    }
}
