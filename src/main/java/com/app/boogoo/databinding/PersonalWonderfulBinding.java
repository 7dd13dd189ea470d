/*
 * Binds one video item in an anchor's highlights list, so that its time, date, cover image,
 * introduction and play count come from a VideoBean. setVideo(), or setVariable() with id 24,
 * stores the bean, sets bit 0x1 and asks for a rebind. The constructor's invalidateAll() sets 0x2.
 * executeBindings() takes and clears the bits under the lock. If either bit is set, it reads the
 * five fields from the bean, or keeps nulls when no bean is set, and writes all five to the views
 * together.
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
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class PersonalWonderfulBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is found by id. Slots 1 to 5 have no id entry here and are the views written
        // in executeBindings().
        sViewsWithIds.put(R.id.time_layout, 6);
    }

    /**
     * The root view and the slot-5 view are held privately because executeBindings() writes to
     * them.
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView5;
    public final TextView dateText;
    public final FrescoSimpleDraweeView coverImage;
    /**
     * The bound item. It is written by setVideo() and read once per pass in executeBindings().
     */
    private VideoBean mVideo;
    public final TextView introduceText;
    public final TextView playNumText;
    public final RelativeLayout timeLayout;
    public final TextView timeText;
    /**
     * Bits: 0x1 means a video was set and 0x2 means rebind everything. invalidateAll() replaces
     * the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1l;


    public PersonalWonderfulBinding(DataBindingComponent component, View view)
    {
        super(component, view, 0);
        // 7 slots: the root, five bound views and the time layout.
        final Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView5 and playNumText both take slot 5, so they are the same TextView object. The
        // play count written to mboundView5 appears through playNumText too.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.playNumText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.timeLayout = (RelativeLayout) bindings[6];
        this.coverImage = (FrescoSimpleDraweeView) bindings[3];
        this.coverImage.setTag(null);
        this.introduceText = (TextView) bindings[4];
        this.introduceText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets 0x2, the full-rebind bit, so the next executeBindings() writes every view even if no video was set.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
        boolean variableSet = true;
        switch(variableId) {
            // Id 24 is the video variable. Any other id leaves variableSet false.
            case 24 :
                setVideo((VideoBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next executeBindings() then writes null to all five views.
     */
    public void setVideo(VideoBean Video)
    {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends change notice 24 for the video property, then calls requestRebind().
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Each value starts as null and stays null when no video is set, so every view is given
        // null on that pass.
        String videoIntroduce = null;
        String videoPlaynum = null;
        String videoDate = null;
        String videoBarcoverurl = null;
        String videoTime = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoBean video = mVideo;

        // Either bit triggers the work. After invalidateAll() only, 0x2 & 0x3 = 0x2, which is not zero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (video != null) {
                    // read video.introduce
                    videoIntroduce = video.introduce;
                    // read video.playnum
                    videoPlaynum = video.playnum;
                    // read video.date
                    videoDate = video.date;
                    // read video.barcoverurl
                    videoBarcoverurl = video.barcoverurl;
                    // read video.time
                    videoTime = video.time;
                }
        }
        // Uses the same 0x3 mask as the read step above. Any pass that sets bit 0x1 or 0x2
        // rewrites all five views, not only the fields that changed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, videoDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, videoPlaynum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, videoTime);
            // The cover goes through the view's own setUrl() with the bean's barcoverurl, which
            // may be null.
            this.coverImage.setUrl(videoBarcoverurl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduceText, videoIntroduce);
        }
    }
    public static PersonalWonderfulBinding bind(View view, DataBindingComponent component)
    {
        // The tag must be view_personal_wonderful. Otherwise a RuntimeException names the tag
        // found.
        if(!"layout/view_personal_wonderful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new PersonalWonderfulBinding(component, view);
    }
}
