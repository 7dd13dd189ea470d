/*
 * Fills a review list row from a MainListBean: play count, intro text, a cover image and an
 * avatar. setItem stores the bean, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and reads four getters once. It derives
 * the two image URLs and writes them, along with the two texts, to the four bound views.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.FrescoSimpleDraweeView;

public class ItemWonderfulReviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // img_layout is found only by id, in slot 5; it carries no value and keeps its tag.
        sViewsWithIds.put(R.id.img_layout, 5);
    }

    public final TextView playNumText;
    public final FrescoSimpleDraweeView coverImage;
    public final RelativeLayout imgLayout;
    private final RelativeLayout rootLayout;
    private final FrescoSimpleDraweeView avatarImage;
    public final TextView introText;
    private MainListBean item;
    /**
     * 0x1 means the item was set and 0x2 means a full refresh; the start value -1 lasts only until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemWonderfulReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the cover, 2 the play count, 3 the intro, 4 the avatar and 5
        // imgLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.playNumText = (TextView) bindings[2];
        this.playNumText.setTag(null);
        this.coverImage = (FrescoSimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.imgLayout = (RelativeLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (FrescoSimpleDraweeView) bindings[4];
        this.avatarImage.setTag(null);
        this.introText = (TextView) bindings[3];
        this.introText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Only variable id 12 is accepted. The value is cast to MainListBean, so a value of
            // another type throws ClassCastException.
            case 12:
                setItem((MainListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MainListBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change events never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemPlaynum = null;
        String itemHeadurl = null;
        String itemBarcoverurlJavaLangStringJavaLangStringItemBarcoverurl = null;
        java.lang.String itemIntroduce = null;
        MainListBean item = this.item;
        String stringUtilsAppendWidth60ItemHeadurl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no item, all four values stay null and the URL steps below still run on them.
            if (item != null) {
                // read item.playnum
                itemPlaynum = item.getPlaynum();
                // read item.headurl
                itemHeadurl = item.getHeadurl();
                // read item.barcoverurl
                itemBarcoverurlJavaLangStringJavaLangStringItemBarcoverurl = item.getBarcoverurl();
                // read item.introduce
                itemIntroduce = item.getIntroduce();
            }
            // The head URL goes through StringUtils.appendWidth60 before it reaches avatarImage;
            // the raw head URL is not bound to any view.
            stringUtilsAppendWidth60ItemHeadurl = StringUtils.appendWidth60(itemHeadurl);
            // Whenever this block runs, the fixed text "?imageView2/2/w/500" is appended to the
            // cover URL; for example a/b.jpg becomes a/b.jpg?imageView2/2/w/500.
            itemBarcoverurlJavaLangStringJavaLangStringItemBarcoverurl = itemBarcoverurlJavaLangStringJavaLangStringItemBarcoverurl
                    + "?imageView2/2/w/500";
        }
        // This uses the same test as above, so the derived values and the view writes happen
        // together; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.playNumText, itemPlaynum);
            coverImage.setUrl(itemBarcoverurlJavaLangStringJavaLangStringItemBarcoverurl);
            avatarImage.setUrl(stringUtilsAppendWidth60ItemHeadurl);
            TextViewBindingAdapter.setText(this.introText, itemIntroduce);
        }
    }

    public static ItemWonderfulReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException before any cast.
        if (!"layout/item_wonderful_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWonderfulReviewBinding(bindingComponent, view);
    }
}
