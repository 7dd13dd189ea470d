/*
 * Turns grouped brand data into one flat list of header rows and brand rows for a RecyclerView.
 * setData rebuilds the list and redraws everything. Each row bean carries its own row type:
 * getItemViewType reads it back and createHolder uses it to pick a data-binding layout. Binding
 * hands the bean to the layout and stores it as the row tag, and for brand rows only, onClick
 * passes that tag to the OnBrandClickListener. indexOfBrand finds the position of a group's header
 * from its py string.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.adapter.ViewHolder.RecyclerViewHolder;
import com.app.boogoo.bean.SelectBrandBean;
import com.app.boogoo.bean.SelectBrandBean.BrandlistBean;
import com.app.libcommon.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private OnBrandClickListener clickListener = null;
    private BrandChangeListener changeListener = null;
    Context context;

    public interface BrandChangeListener {
    }

    public interface OnBrandClickListener {
        void onBrandClick(View view, BrandlistBean brandlistBean);
    }

    /**
     * The ordinals are the view types stored on the beans: 0 for group headers and 1 for brand
     * rows.
     */
    private enum ItemType {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    List<BrandlistBean> items;
    /**
     * Holds the py value of each group, in order. It is null until setData runs, so indexOfBrand
     * needs setData to have been called first.
     */
    private List<String> pinyins;

    public SelectBrandAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void setClickListener(OnBrandClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<SelectBrandBean> data) {
        buildItems(data);
        notifyDataSetChanged();
    }

    /**
     * Example: group A with brands x and y, and group B with a null brand list, give items [header
     * A, x, y, header B] and pinyins [A, B]. The input brand beans themselves are added with their
     * type set, not copies. Null data gives two empty lists.
     */
    private void buildItems(List<SelectBrandBean> data) {
        this.items = new ArrayList<>();
        this.pinyins = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                BrandlistBean brand = new BrandlistBean();
                this.pinyins.add(data.get(i).getPy());
                brand.setBrandname(data.get(i).getPy());
                brand.setType(ItemType.ITEM_TYPE_CHARACTER.ordinal());
                this.items.add(brand);
                List<BrandlistBean> brandlists = data.get(i).getBrandlist();
                if (brandlists != null) {
                    for (int j = 0; j < brandlists.size(); j++) {
                        BrandlistBean brandBean = brandlists.get(j);
                        brandBean.setType(ItemType.ITEM_TYPE_CONTACT.ordinal());
                        this.items.add(brandBean);
                    }
                }
            }
        }
    }

    public RecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // viewType must be one of the two ordinals. Any other value leaves binding null, and
        // getRoot then throws.
        if (viewType == ItemType.ITEM_TYPE_CHARACTER.ordinal()) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_contacts_parent, parent, false);
        } else if (viewType == ItemType.ITEM_TYPE_CONTACT.ordinal()) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_contacts_child, parent, false);
        }
        RecyclerViewHolder holder = new RecyclerViewHolder(binding.getRoot());
        holder.setBinding(binding);
        // Only brand rows are clickable; headers get no listener.
        if (viewType == ItemType.ITEM_TYPE_CONTACT.ordinal()) {
            holder.itemView.setOnClickListener(this);
        }
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public void bindHolder(RecyclerViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // Both layouts receive the bean under the same binding variable id, 5.
        binding.setVariable(5, this.items.get(position));
        binding.getRoot().setTag(this.items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((RecyclerViewHolder) viewHolder, i);
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        LogUtils.debug("TAG", "resultList=" + this.items.size());
        return this.items.size();
    }

    public int indexOfBrand(Object brand) {
        // With items as in the buildItems example, indexOfBrand("B") passes the pinyins check and
        // returns 3. A string that is not a group key returns -1 without scanning.
        if (this.pinyins.contains(brand)) {
            for (int i = 0; i < this.items.size(); i++) {
                BrandlistBean bean = this.items.get(i);
                if (bean.getBrandname().equals(brand)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onBrandClick(view, (BrandlistBean) view.getTag());
        }
    }
}
