/*
 * Shows collected products in an expandable list: each group is a shop owner (name and head
 * photo), and its children are that owner's collected items. In edit mode, check buttons appear on
 * both levels. Toggling a group copies its state to all of its children. Toggling a child
 * recomputes whether the group counts as fully selected. Every toggle reports to an optional
 * listener and redraws the whole list with notifyDataSetChanged.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.bean.CollectionProductBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏列表的适配器
 */

public class ProductCollectionAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference: setProducts stores the caller's list and getProducts hands it back, so
     * outside edits appear after the next notify. It must not be null, because getGroupCount reads
     * its size.
     */
    private List<CollectionProductBean> products;
    private Context                     context;
    /**
     * Optional; while it is null, selection changes are not reported anywhere.
     */
    private OnSelectionChangedListener  listener;

    public ProductCollectionAdapter(Context context) {
        products = new ArrayList<>();
        this.context = context;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public List<CollectionProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<CollectionProductBean> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return products.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes the group's collect list is non-null, since its size is read directly.
        return products.get(groupPosition).getCollectlist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getProduct(groupPosition);
    }

    public CollectionProductBean getProduct(int groupPosition) {
        return products.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildProduct(groupPosition, childPosition);
    }

    public CollectionProductBean.CollectlistBean getChildProduct(int groupPosition, int childPosition) {
        return products.get(groupPosition).getCollectlist().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds() is false, so an id does not follow an item
        // when the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;

        // A recycled row already carries its holder in the tag, so the view lookups only run for
        // newly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_collection_parent, null);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        // The divider is hidden above the first group only, so lines appear between groups but not
        // at the top.
        if (groupPosition == 0)
            holder.mLine.setVisibility(View.GONE);
        else
            holder.mLine.setVisibility(View.VISIBLE);

        final CollectionProductBean bean = getProduct(groupPosition);
        holder.mShoponwerName.setText(bean.getAnchorname());
        holder.mShoponwerHeadphoto.setImageURI(bean.getHeadurl());

        // The check button is shown and given its click handler only while the bean is in edit
        // mode.
        if (bean.isEdit()) {
            holder.mCheckedBtn.setVisibility(View.VISIBLE);
            holder.mCheckedBtn.setOnClickListener(v -> toggleGroupSelected(bean, v));
        } else {
            holder.mCheckedBtn.setVisibility(View.GONE);
        }
        // The selected state is reset on every bind so that a recycled row never shows a previous
        // group's check mark.
        holder.mCheckedBtn.setSelected(bean.isSelected());
        // TextUtils.isEmpty treats null and "" alike, so a group with no anchor name hides its
        // whole header layout.
        if (TextUtils.isEmpty(bean.getAnchorname())) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    //切换分组的选中状态,并同步到该分组的所有子商品
    void toggleGroupSelected(CollectionProductBean bean, View view) {
        // The group flips first, so the loop below copies the new value into each child.
        bean.setSelected(!bean.isSelected());

        // Children copy the group's new state. The listener gets the number of children whose
        // state changed, e.g. 3 unselected children toggled on gives (3, true). An empty or null list reports nothing.
        if (bean.getCollectlist() != null && bean.getCollectlist().size() > 0) {
            int changed = 0;
            for (int i = 0; i < bean.getCollectlist().size(); i++) {
                if (bean.getCollectlist().get(i).isSelected() != bean.isSelected())
                    changed++;
                bean.getCollectlist().get(i).setSelected(bean.isSelected());
            }
            if (listener != null)
                listener.onSelectionChanged(changed, bean.isSelected());
        }
        // A full refresh redraws both the group check and every child check in one pass.
        notifyDataSetChanged();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_collection_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // This bean is captured by the click lambda, so the toggle acts on the item that was
        // bound, not on whatever the row shows later.
        final CollectionProductBean.CollectlistBean bean = getChildProduct(groupPosition, childPosition);
        holder.mProductImg.setImageURI(bean.getImgurl());
        holder.mProductName.setText(bean.getTitle());
        // The price is placed after a yuan sign, e.g. a price of "12.50" is shown as "￥12.50".
        holder.mProductPrice.setText(String.format("￥%s", bean.getPrice()));
        if (bean.isEdit()) {
            holder.mCheckedBtn.setVisibility(View.VISIBLE);
            // groupPosition is captured so that the toggle can find the parent group and recompute
            // its state.
            holder.mCheckedBtn.setOnClickListener(v -> toggleChildSelected(bean, groupPosition, v));
        } else {
            holder.mCheckedBtn.setVisibility(View.GONE);
        }
        holder.mCheckedBtn.setSelected(bean.isSelected());
        return convertView;
    }

    /**
     * The listener always gets 1 for a single child. The group then becomes selected only if every
     * child is selected: with 3 children of which 2 are selected, checking the third selects the
     * group, and unchecking any child clears it.
     */
    final void toggleChildSelected(CollectionProductBean.CollectlistBean bean, int groupPosition, View view) {
        bean.setSelected(!bean.isSelected());
        if (listener != null)
            listener.onSelectionChanged(1, bean.isSelected());

        CollectionProductBean parentBean = getProduct(groupPosition);
        if (parentBean != null && parentBean.getCollectlist() != null) {
            // Starts as true, so a group whose collect list is empty ends up marked selected.
            boolean isAllSelected = true;
            for (int i = 0; i < parentBean.getCollectlist().size(); i++) {
                if (!parentBean.getCollectlist().get(i).isSelected())
                    isAllSelected = false;
            }
            parentBean.setSelected(isAllSelected);
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ParentViewHolder {
        @BindView(R.id.line)
        View              mLine;
        @BindView(R.id.layout)
        RelativeLayout    layout;
        @BindView(R.id.checked_btn)
        ImageButton       mCheckedBtn;
        @BindView(R.id.shoponwer_headphoto)
        SimpleDraweeView  mShoponwerHeadphoto;
        @BindView(R.id.shoponwer_name)
        TextView          mShoponwerName;

        ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the child row's views. As a static nested class it needs no adapter instance.
     */
    static class ChildViewHolder {
        @BindView(R.id.checked_btn)
        ImageButton    mCheckedBtn;
        @BindView(R.id.product_img)
        SimpleDraweeView     mProductImg;
        @BindView(R.id.product_name)
        TextView       mProductName;
        @BindView(R.id.product_specifications)
        TextView mProductSpecifications;
        @BindView(R.id.product_price)
        TextView       mProductPrice;
        @BindView(R.id.query_product_layout)
        RelativeLayout mQueryProductLayout;
        @BindView(R.id.layout)
        RelativeLayout mLayout;
        @BindView(R.id.bottom_line)
        View           mBottomLine;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * count is how many items changed state and isSelected is their new state, e.g. (3, true) when
     * a group selects three unchecked children.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int count, boolean isSelected);
    }
}
