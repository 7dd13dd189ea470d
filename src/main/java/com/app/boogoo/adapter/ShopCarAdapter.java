/*
 * Backs a two-level shopping cart list, and both renders and edits its data in place from click
 * and text handlers. Each group is a ShopCarParentBean whose getProlist children are
 * ShopCarChildBean rows. Group rows copy their checked and edit flags onto every child. Child rows
 * show either a read-only summary or, in edit mode, quantity controls, a delete button and a
 * specification area. After changing the data, the handlers call notifyDataSetChanged so both
 * levels are rebound from the shared groups list, and most of them also report to the
 * ShopCarCallback through clearCart, updateChild, selectChild or removeChild when a listener is
 * set.
 */
package com.app.boogoo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.adapter.shopcar.ShopCarCallback;
import com.app.boogoo.bean.ShopCarChildBean;
import com.app.boogoo.bean.ShopCarParentBean;
import com.app.boogoo.util.UrlUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ShopCarCallback listener;
    /**
     * The single model for both levels: every handler below changes this list or the beans inside
     * it directly.
     */
    private List<ShopCarParentBean> groups = new ArrayList<ShopCarParentBean>();

    public ShopCarAdapter(Context context) {
        this.context = context;
    }

    public List<ShopCarParentBean> getGroups() {
        return groups;
    }

    /**
     * The given list replaces the current reference, so later edits by the handlers land in the
     * caller's list, and getGroups returns that same list. The list and each group's getProlist
     * must be non-null, because getChildrenCount and getChildView dereference them without checks.
     */
    public void setGroups(List<ShopCarParentBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setListener(ShopCarCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getProlist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public ShopCarParentBean getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public ShopCarChildBean getChildItem(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getProlist().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so a child's or group's id changes
     * whenever an earlier one is removed.
     */
    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // A recycled convertView brings its holder through the tag, so every view state below is
        // set in both branches on each bind; otherwise a reused row would keep the previous shop's
        // divider, checkbox or label.
        final GroupViewHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_parent, null);
            groupHolder.checkBox = (ImageButton) convertView.findViewById(R.id.checked_btn);
            groupHolder.shopImage = (SimpleDraweeView) convertView.findViewById(R.id.shoponwer_headphoto);
            groupHolder.shopName = (TextView) convertView.findViewById(R.id.shoponwer_name);
            groupHolder.editButton = (TextView) convertView.findViewById(R.id.edit_btn);
            groupHolder.dividerLine = convertView.findViewById(R.id.line);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // The divider is hidden for the first group and shown for every later one.
        if (groupPosition == 0) {
            groupHolder.dividerLine.setVisibility(View.GONE);
        } else {
            groupHolder.dividerLine.setVisibility(View.VISIBLE);
        }
        final ShopCarParentBean parentBean = groups.get(groupPosition);
        if (parentBean != null) {
            if (StringUtils.isNotBlank(parentBean.getAnchorheadurl())) {
                groupHolder.shopImage.setImageURI(Uri.parse(UrlUtils.appendWidth150(parentBean.getAnchorheadurl())));
            } else {
                // Clearing the controller stops a recycled view from still showing the previous
                // shop's image when this shop has no head url.
                groupHolder.shopImage.setController(null);
            }
            groupHolder.shopName.setText(parentBean.getAnchorname());
            if (parentBean.isChecked()) {
                groupHolder.checkBox.setSelected(true);
            } else {
                groupHolder.checkBox.setSelected(false);
            }
            // Toggling the shop checkbox writes the new state onto every product in the group, so
            // the group and its children agree; the rebind then redraws all the child checkboxes.
            groupHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentBean.isChecked()) {
                        parentBean.setChecked(false);
                        setChildrenChecked(parentBean.getProlist(), false);
                    } else {
                        parentBean.setChecked(true);
                        setChildrenChecked(parentBean.getProlist(), true);
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.clearCart();
                    }
                }
            });

            // The label follows parentBean.isEdit: 完成 while editing, 编辑 otherwise.
            if (parentBean.isEdit()) {
                groupHolder.editButton.setText("完成");
            } else {
                groupHolder.editButton.setText("编辑");
            }
            groupHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is set at once for direct feedback, and setChildrenEdit flips
                    // every product so the rebind that follows shows or hides their edit layouts.
                    // Unlike the checkbox, this handler does not notify the listener.
                    if (parentBean.isEdit()) {
                        parentBean.setEdit(false);
                        groupHolder.editButton.setText("编辑");
                        setChildrenEdit(parentBean.getProlist(), false);
                    } else {
                        parentBean.setEdit(true);
                        groupHolder.editButton.setText("完成");
                        setChildrenEdit(parentBean.getProlist(), true);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Child views are recycled the same way as group views, through the holder in the tag.
        final ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_child, null);
            childHolder.checkBox = (ImageButton) convertView.findViewById(R.id.checked_btn);
            childHolder.productImage = (SimpleDraweeView) convertView.findViewById(R.id.product_img);
            childHolder.queryLayout = (RelativeLayout) convertView.findViewById(R.id.query_product_layout);
            childHolder.editLayout = (RelativeLayout) convertView.findViewById(R.id.edit_product_layout);
            childHolder.nameText = (TextView) convertView.findViewById(R.id.product_name);
            childHolder.specificationsText = (TextView) convertView.findViewById(R.id.product_specifications);
            childHolder.priceText = (TextView) convertView.findViewById(R.id.product_price);
            childHolder.originalPriceText = (TextView) convertView.findViewById(R.id.product_original_price);
            childHolder.numText = (TextView) convertView.findViewById(R.id.product_num);

            childHolder.minusButton = (ImageButton) convertView.findViewById(R.id.shopcar_minus);
            childHolder.addButton = (ImageButton) convertView.findViewById(R.id.shopcar_add);
            childHolder.numEdit = (EditText) convertView.findViewById(R.id.shopcar_edit);
            childHolder.specLayout = (RelativeLayout) convertView.findViewById(R.id.shopcar_specifications_layout);
            childHolder.specText = (TextView) convertView.findViewById(R.id.shopcar_specifications);
            childHolder.deleteButton = (Button) convertView.findViewById(R.id.delete_btn);
            childHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // groupPosition and childPosition are captured by the handlers below; each rebind creates
        // new handlers with the current positions.
        final ShopCarChildBean childBean = groups.get(groupPosition).getProlist().get(childPosition);
        if (childBean != null) {
            childHolder.checkBox.setSelected(childBean.isChecked());
            if (StringUtils.isNotBlank(childBean.getCoverurl())) {
                childHolder.productImage.setImageURI(Uri.parse(UrlUtils.appendWidth250(childBean.getCoverurl())));
            } else {
                childHolder.productImage.setController(null);
            }

            // The bottom separator is hidden on the last product of each shop.
            if (isLastChild) {
                childHolder.bottomLine.setVisibility(View.GONE);
            } else {
                childHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            childHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flip this product, then recompute the shop flag. For example, with three
                    // products of which two are checked, checking the third sets the group
                    // checked, and unchecking any one of them clears it.
                    childBean.setChecked(!childBean.isChecked());
                    ShopCarParentBean parentBean = getGroupItem(groupPosition);
                    List<ShopCarChildBean> childrenList = parentBean.getProlist();
                    boolean isChecked = true;
                    // A null product list leaves the group flag as it was.
                    if (childrenList != null) {
                        // the group is checked only when every child is checked
                        for (ShopCarChildBean bean : childrenList) {
                            if (!bean.isChecked()) {
                                isChecked = false;
                                break;
                            }
                        }
                        parentBean.setChecked(isChecked);
                    }
                    if (listener != null) {
                        listener.clearCart();
                    }
                    notifyDataSetChanged();
                }
            });

            if (childBean.isEdit()) {
                childHolder.queryLayout.setVisibility(View.GONE);
                childHolder.editLayout.setVisibility(View.VISIBLE);

                // isUpdate is a one-shot request: it is reset here, so the quantity field takes
                // focus on this bind only and stays non-focusable on later binds.
                if (childBean.isUpdate()) {
                    childBean.setUpdate(false);
                    childHolder.numEdit.setFocusable(true);
                    childHolder.numEdit.requestFocus();
                } else {
                    childHolder.numEdit.setFocusable(false);
                }
                // The watcher from the previous bind is removed before setText. Otherwise filling
                // in this product's quantity would fire onTextChanged for the product that was
                // bound before, and a recycled view would collect more and more watchers.
                if (childHolder.numWatcher != null) {
                    childHolder.numEdit.removeTextChangedListener(childHolder.numWatcher);
                }
                childHolder.numEdit.setText(String.valueOf(childBean.getNum()));
                childHolder.specText.setText(childBean.getAttrdesc());
                childHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus button never takes the quantity below 1: at 1 the click does
                        // nothing, and at 3 the quantity becomes 2 and updateChild receives -1.
                        if (childBean.getNum() > 1) {
                            int newNum = childBean.getNum() - 1;
                            childBean.setNum(newNum);
                            if (listener != null) {
                                listener.clearCart();
                                listener.updateChild(-1, childBean);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                childHolder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No upper limit is applied here; the delta 1 passed to updateChild
                        // matches the local increment.
                        int newNum = childBean.getNum() + 1;
                        childBean.setNum(newNum);
                        if (listener != null) {
                            listener.clearCart();
                            listener.updateChild(1, childBean);
                        }
                        notifyDataSetChanged();
                    }

                });

                childHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The product is removed at the captured childPosition. If that leaves the
                        // shop empty, the whole group is removed too, which shifts the position of
                        // every later group until the rebind. The removed bean is still passed to
                        // selectChild afterwards.
                        if (groups.get(groupPosition).getProlist() != null && groups.get(groupPosition).getProlist().size() > 0) {
                            groups.get(groupPosition).getProlist().remove(childPosition);
                            if (groups.get(groupPosition).getProlist().size() <= 0) {
                                groups.remove(groupPosition);
                            }
                            if (listener != null) {
                                listener.selectChild(childBean);
                                listener.clearCart();
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                // A new watcher is built for each bind so that it captures this bind's childBean
                // and holder.
                childHolder.numWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An emptied field is set back to "1" and treated as 1, so clearing the
                        // text gives a quantity of 1; any other text is parsed with
                        // Integer.valueOf.
                        if (s.length() <= 0) {
                            childHolder.numEdit.setText("1");
                            s = "1";
                        }
                        LogUtils.debug("TAG", "s=" + s.toString());
                        childBean.setNum(Integer.valueOf(s.toString()));
                        if (listener != null) {
                            listener.clearCart();
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                };
                // The watcher is added only after setText has filled in the quantity, so only
                // later text changes reach it.
                childHolder.numEdit.addTextChangedListener(childHolder.numWatcher);
                // Tapping the specification area only passes the product to removeChild; the
                // adapter's own data is not changed here.
                childHolder.specLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.removeChild(childBean);
                        }
                    }
                });
            } else {
                // Read-only mode: the price shows a smaller currency sign through Html markup, and
                // the quantity is prefixed with x, as in x2.
                childHolder.queryLayout.setVisibility(View.VISIBLE);
                childHolder.editLayout.setVisibility(View.GONE);

                childHolder.nameText.setText(childBean.getName());
                childHolder.specificationsText.setText(childBean.getAttrdesc());
                childHolder.priceText.setText(Html.fromHtml("<small>￥</small>"+childBean.getPrice()));
                childHolder.originalPriceText.setText("￥"+childBean.getOriginprice());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the original price is drawn crossed out.
                childHolder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                childHolder.numText.setText("x" + childBean.getNum());

            }
        }
        return convertView;
    }

    /**
     * Both helpers skip null or empty lists and otherwise write the flag to every product; their
     * callers then call notifyDataSetChanged to redraw.
     */
    private void setChildrenChecked(List<ShopCarChildBean> childrenList, boolean isChecked) {
        if (childrenList != null && childrenList.size() > 0) {
            for (ShopCarChildBean bean : childrenList) {
                bean.setChecked(isChecked);
            }
        }
    }

    private void setChildrenEdit(List<ShopCarChildBean> childrenList, boolean isEdit) {
        if (childrenList != null && childrenList.size() > 0) {
            for (ShopCarChildBean bean : childrenList) {
                bean.setEdit(isEdit);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header's views, looked up once when the row is inflated and reused on every
     * rebind.
     */
    class GroupViewHolder {
        ImageButton checkBox;
        SimpleDraweeView shopImage;
        TextView shopName;
        TextView editButton;
        View dividerLine;
    }

    /**
     * numWatcher is kept per holder so that the next bind of the same view can remove it before
     * adding its own.
     */
    class ChildViewHolder {
        ImageButton checkBox;
        SimpleDraweeView productImage;
        RelativeLayout queryLayout;
        RelativeLayout editLayout;

        TextView nameText;
        TextView specificationsText;
        TextView priceText;
        TextView originalPriceText;
        TextView numText;

        ImageButton minusButton;
        ImageButton addButton;
        EditText numEdit;
        TextWatcher numWatcher;
        RelativeLayout specLayout;
        TextView specText;
        Button deleteButton;
        View bottomLine;
    }
}
