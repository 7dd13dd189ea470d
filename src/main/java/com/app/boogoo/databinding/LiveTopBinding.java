/*
 * Holds typed references to the live-room top bar views: the anchor's head image and name, live
 * area, follow and close buttons, a report text, a scrolling grid of audience heads, and the
 * audience and fan counts. There are no variables and no observed fields. The single dirty bit
 * cycles through invalidateAll() and executeBindings() without writing anything to the views.
 * Callers reach every view through the public fields.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveTopBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 are found by id. The root LinearLayout in slot 0 has no id entry.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.nickname_layout, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.live_area, 5);
        sViewsWithIds.put(R.id.collection_status, 6);
        sViewsWithIds.put(R.id.close_btn, 7);
        sViewsWithIds.put(R.id.search_report, 8);
        sViewsWithIds.put(R.id.horizontalScrollView, 9);
        sViewsWithIds.put(R.id.audience_head_img, 10);
        sViewsWithIds.put(R.id.audience_people_count, 11);
        sViewsWithIds.put(R.id.fans_count, 12);
    }

    /**
     * Field names differ from the ids and are tied only by slot number. For example, followBtn is
     * slot 6 (collection_status), watchNumber is slot 11 (audience_people_count), and
     * audienceHeadGrid is slot 10 (audience_head_img).
     */
    public final GridView audienceHeadGrid;
    public final TextView watchNumber;
    public final ImageButton closeBtn;
    public final ImageButton followBtn;
    public final HorizontalScrollView horizontalScrollView;
    public final SimpleDraweeView anchorHead;
    public final TextView liveAreaText;
    public final TextView anchorName;
    private final LinearLayout mboundView0;
    public final RelativeLayout nicknameLayout;
    public final TextView searchReportText;
    public final RelativeLayout topLayout;
    public final TextView fansCount;
    private long mDirtyFlags = -1l;


    public LiveTopBinding(DataBindingComponent component, View view)
    {
        // 0 observed local fields, so onFieldChange() has nothing to dispatch.
        super(component, view, 0);
        // The count 13 covers slot 0 plus the twelve id slots. Adding an id means raising this
        // count.
        final Object[] bindings = mapBindings(component, view, 13, sIncludes, sViewsWithIds);
        this.audienceHeadGrid = (GridView) bindings[10];
        this.watchNumber = (TextView) bindings[11];
        this.closeBtn = (ImageButton) bindings[7];
        // Cast to ImageButton, so the collection_status view must be an ImageButton in the layout.
        this.followBtn = (ImageButton) bindings[6];
        this.horizontalScrollView = (HorizontalScrollView) bindings[9];
        this.anchorHead = (SimpleDraweeView) bindings[2];
        this.liveAreaText = (TextView) bindings[5];
        // The root view. Its tag is cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.anchorName = (TextView) bindings[4];
        this.nicknameLayout = (RelativeLayout) bindings[3];
        this.searchReportText = (TextView) bindings[8];
        this.topLayout = (RelativeLayout) bindings[1];
        this.fansCount = (TextView) bindings[12];
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Sets the only dirty bit, 0x1, then calls requestRebind().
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
        // No variables are declared, so every id is rejected.
        boolean variableSet = false;
            return variableSet;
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
        // Reads and resets the bits under the same lock as invalidateAll().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LiveTopBinding bind(View view, DataBindingComponent component)
    {
        // Requires the view_live_top tag on the root. Otherwise a RuntimeException names the tag
        // found.
        if(!"layout/view_live_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LiveTopBinding(component, view);
    }
}
