/*
 * Fills one list row from a VideoBean: time, date, year, play count, intro text, cover URL and a
 * status dot. setVideo stores the bean, sets bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2. executeBindings copies and clears the bits under the lock and reads every bean field once
 * when either bit is set. It then derives the status drawable and the year's visibility and writes
 * all eight bound views in one block. A null bean binds null texts, a null cover URL, the gray dot
 * and a hidden year.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ItemWonderfulBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // time_layout is found only by id, in slot 8. It takes no value and keeps its tag, unlike
        // the views in slots 0 to 7.
        sViewsWithIds.put(R.id.time_layout, 8);
    }

    public final TextView dateText;
    private final RelativeLayout rootLayout;
    private final ImageView statusIcon;
    private final TextView playNumText;
    public final TextView timeText;
    public final RelativeLayout timeLayout;
    public final FrescoSimpleDraweeView coverImage;
    public final TextView introText;
    public final TextView yearText;
    private VideoBean video;
    /**
     * 0x1 means the video was set and 0x2 means a full refresh. executeBindings adds the branch
     * bits 0x4 to 0x80 only to its local copy, never to this field.
     */
    private long mDirtyFlags = -1;

    public ItemWonderfulBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, hence the 0 here and an onFieldChange that returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.playNumText = (TextView) bindings[7];
        this.playNumText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.timeLayout = (RelativeLayout) bindings[8];
        this.coverImage = (FrescoSimpleDraweeView) bindings[5];
        this.coverImage.setTag(null);
        this.introText = (TextView) bindings[6];
        this.introText.setTag(null);
        this.yearText = (TextView) bindings[1];
        this.yearText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is set; it is enough, because every test in executeBindings
            // checks 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 24:
                setVideo((VideoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the variable id that setVariable routes here; listeners are told about that id
        // after the bean is stored.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeVideo = null;
        String introduceVideo = null;
        String playnumVideo = null;
        int yearTextVisibility = 0;
        boolean videoYearIsEmpty = false;
        String dateVideo = null;
        String yearVideo = null;
        String videoBarcoverurl = null;
        VideoBean video = this.video;
        boolean videoYearIsNull;
        Drawable statusIconDrawable;

        // Either bit leads to the same full read, because the row has a single variable.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean videoIsFirstVideo;
            if (video != null) {
                // read video.time
                timeVideo = video.time;
                // read video.introduce
                introduceVideo = video.introduce;
                // read video.playnum
                playnumVideo = video.playnum;
                // read video.date
                dateVideo = video.date;
                // read video.year
                yearVideo = video.year;
                // read video.barcoverurl
                videoBarcoverurl = video.barcoverurl;
                // read video.isFirst
                videoIsFirstVideo = video.isFirst;
            } else {
                // isFirst counts as false when no bean is set, which selects the gray dot below.
                videoIsFirstVideo = false;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (videoIsFirstVideo) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            videoYearIsNull = yearVideo == null;
            // isFirst true gives green_circle and false gives gray_circle; the drawable is looked
            // up from resources on each pass.
            if (videoIsFirstVideo) {
                statusIconDrawable = getDrawableFromResource(statusIcon, R.drawable.green_circle);
            } else {
                statusIconDrawable = getDrawableFromResource(statusIcon, R.drawable.gray_circle);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x80 marks a null year and 0x40 a non-null one. Of all the branch bits, only
                // 0x40 is read again, to guard the empty-string test.
                if (videoYearIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            videoYearIsNull = false;
            statusIconDrawable = null;
        }

        // This runs only for a non-null year, so equals never sees null; a year of "" counts as
        // empty and any other text as not empty.
        if ((dirtyFlags & 0x40L) != 0 && yearVideo != null) {
            videoYearIsEmpty = yearVideo.equals("");
        }

        if ((0x3L & dirtyFlags) != 0) {
            // a missing year counts as empty
            if (videoYearIsNull) {
                videoYearIsEmpty = true;
            }
            if ((0x3L & dirtyFlags) != 0) {
                if (videoYearIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Trace: a null year is empty through the step above and gives GONE; a year of ""
            // passes 0x40, equals returns true and gives GONE; any other year gives VISIBLE.
            yearTextVisibility = videoYearIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((0x3L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dateVideo);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(this.playNumText, playnumVideo);
            TextViewBindingAdapter.setText(this.timeText, timeVideo);
            // The cover goes through the custom view's setUrl instead of a binding adapter; a null
            // URL is passed on as it is.
            coverImage.setUrl(videoBarcoverurl);
            TextViewBindingAdapter.setText(this.introText, introduceVideo);
            TextViewBindingAdapter.setText(this.yearText, yearVideo);
            // Visibility is set after the text, so a hidden year still holds its last value.
            this.yearText.setVisibility(yearTextVisibility);
        }
    }

    public static ItemWonderfulBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown before any view
        // is cast.
        if (!"layout/item_wonderful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWonderfulBinding(bindingComponent, view);
    }
}
