/*
 * Binds one VideoBean to a footprint row: date, play count, duration text, introduction and a
 * cover image loaded from a width-adjusted URL. A time layout is located by id for callers but is
 * never bound. setVideo sets bit 0x1 and invalidateAll sets 0x2, and executeBindings clears both
 * under the lock and rewrites all five bound views when either was set. The bean's public fields
 * are read directly and not observed, so later edits show only after setVideo or invalidateAll.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ItemFootPrintBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // time_layout has no binding tag, so it is looked up by id and put at index 6 of the 7
        // slots.
        sViewsWithIds.put(R.id.time_layout, 6);
    }

    public final TextView dateText;
    private final RelativeLayout rootLayout;
    private final TextView playNumText;
    public final TextView timeText;
    public final RelativeLayout timeLayout;
    public final FrescoSimpleDraweeView coverImage;
    public final TextView introduceText;
    private VideoBean mVideo;
    /**
     * -1 keeps a binding pending until invalidateAll narrows it to 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public ItemFootPrintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playNumText = (TextView) bindings[5];
        this.playNumText.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        // Not tag-cleared, since this view was found by id rather than by a binding tag.
        this.timeLayout = (RelativeLayout) bindings[6];
        this.coverImage = (FrescoSimpleDraweeView) bindings[3];
        this.coverImage.setTag(null);
        this.introduceText = (TextView) bindings[4];
        this.introduceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of the bound VideoBean
            case 24:
                setVideo((com.app.boogoo.bean.VideoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * With a null video every text is cleared on the next pass, and the cover URL comes from
     * StringUtils.appendWidth150(null).
     */
    public void setVideo(com.app.boogoo.bean.VideoBean Video) {
        this.mVideo = Video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String videoIntroduce = null;
        java.lang.String videoTime = null;
        java.lang.String videoDate = null;
        com.app.boogoo.bean.VideoBean video = mVideo;
        java.lang.String videoPlaynum = null;
        java.lang.String videoBarcoverurl = null;
        java.lang.String videoBarcoverurlAppendWidth150 = null;

        // Reads and clears the bits together, so changes made while binding schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All five values come from public fields of the bean. The cover URL passes through
        // StringUtils.appendWidth150 even when it is null, and its result, not the raw URL, is
        // what coverImage receives.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.time
                    videoTime = video.time;
                    // read video.introduce
                    videoIntroduce = video.introduce;
                    // read video.playnum
                    videoPlaynum = video.playnum;
                    // read video.date
                    videoDate = video.date;
                    // read video.barcoverurl
                    videoBarcoverurl = video.barcoverurl;
                }

                // read StringUtils.appendWidth150(video.barcoverurl)
                videoBarcoverurlAppendWidth150 = StringUtils.appendWidth150(videoBarcoverurl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, videoDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.playNumText, videoPlaynum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, videoTime);
            this.coverImage.setUrl(videoBarcoverurlAppendWidth150);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduceText, videoIntroduce);
        }
    }

    /**
     * Throws unless the root's tag names item_foot_print variant 0.
     */
    public static ItemFootPrintBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_foot_print_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFootPrintBinding(bindingComponent, view);
    }

}
