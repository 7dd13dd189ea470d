/*
 * Holds typed references to the live-room message input row: a danmu toggle image, a text field
 * and a send button, all inside a LinearLayout root. There are no variables and no observed
 * fields. invalidateAll() sets one bit and executeBindings() only clears it, so the class gives
 * view access without writing to the views.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.boogoo.R;

public class LiveSendLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by these ids. The root LinearLayout is slot 0.
        sViewsWithIds.put(R.id.btn_danmu, 1);
        sViewsWithIds.put(R.id.txt_msg, 2);
        sViewsWithIds.put(R.id.btn_send, 3);
    }

    public final ImageView danmuButton;
    public final EditText chatInput;
    public final LinearLayout inputLayout;
    public final Button sendBtn;
    private long mDirtyFlags = -1l;


    public LiveSendLayoutBinding(DataBindingComponent component, View view)
    {
        // 0 observed fields, and the 4 below counts the root plus three id slots.
        super(component, view, 0);
        final Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.danmuButton = (ImageView) bindings[1];
        this.sendBtn = (Button) bindings[3];
        // The root is exposed publicly as inputLayout, and its tag is cleared after mapping.
        this.inputLayout = (LinearLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.chatInput = (EditText) bindings[2];
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Marks the single dirty bit 0x1 and then calls requestRebind().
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
        // There are no variables, so setVariable() rejects every id.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Clears the bits under the lock, so hasPendingBindings() returns false until invalidateAll() runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LiveSendLayoutBinding bind(View view, DataBindingComponent component)
    {
        // Requires the view_live_send_layout tag on the root. Otherwise a RuntimeException
        // includes the tag found.
        if(!"layout/view_live_send_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LiveSendLayoutBinding(component, view);
    }
}
