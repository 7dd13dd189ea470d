/*
 * Shows the user's collected products as a two-level list that always stays expanded, with an edit
 * mode for selecting and removing entries. onCreate sets up the title bar and list, then asks the
 * presenter for the collection, which comes back through setCollectionProduct. selectedCount
 * mirrors how many child items are selected. Adapter callbacks adjust it, setAllSelected recounts
 * it, and comparing it with the total child count drives the select-all button. Deleting removes
 * the selected items from the adapter's list first, then sends their ids, joined with commas, to
 * the presenter, whose answer arrives in cancelCollectionSuccess.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.ProductCollectionAdapter;
import com.app.boogoo.bean.CollectionProductBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivityProductCollectionBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.dialog.DeleteCollectionProductDialog;
import com.app.boogoo.mvp.contract.CollectionProductContract;
import com.app.boogoo.mvp.presenter.CollectionProductPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.List;

public class ProductCollectionActivity extends BaseActivity implements CollectionProductContract.View {

    ActivityProductCollectionBinding binding;
    private ProductCollectionAdapter adapter;
    private CollectionProductContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;

    /**
     * Counts selected child items only, since group beans are never counted. updateSelectedCount
     * changes it by deltas, and setAllSelected and cancelCollectionSuccess reset it.
     */
    private int selectedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so the binding's views already exist while
        // the base class's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_collection);
        super.onCreate(savedInstanceState);

        binding.baseTitleLayout.topTitle.setText(getString(R.string.activity_product_collection));
        binding.baseTitleLayout.topRightBtn.setText(getString(R.string.edit_btn));
        binding.baseTitleLayout.topRightBtn.setVisibility(View.VISIBLE);
        // The top-right button switches edit mode on and off, and its label changes between edit
        // and complete.
        binding.baseTitleLayout.topRightBtn.setOnClickListener(this::toggleEditMode);

        setUpCollectionList();
        loadCollection();
    }


    private void setUpCollectionList() {
        // The user id and token read here are used later by loadCollection and deleteSelected.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        adapter = new ProductCollectionAdapter(context);
        // A null indicator hides the group arrow. Groups are opened by expandAllGroups and cannot
        // be collapsed because group clicks are consumed.
        binding.listView.setGroupIndicator(null);
        binding.listView.setOnGroupClickListener(ProductCollectionActivity::onGroupClick);

        binding.listView.setAdapter(adapter);
        binding.listView.setOnChildClickListener(this::onChildClick);


        // The adapter reports each selection change as an amount and a direction, which
        // updateSelectedCount applies to selectedCount.
        adapter.setSelectionListener(this::updateSelectedCount);
        binding.selectedAllBtn.setOnClickListener(this::onSelectAllClick);
        binding.deleteBtn.setOnClickListener(this::confirmDelete);
    }

    /**
     * The visibility of the bottom layout serves as the edit-mode flag. Leaving edit mode also
     * clears every selection, while entering it only resets the select-all button.
     */
    void toggleEditMode(View view) {
        //edit complete button
        if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.baseTitleLayout.topRightBtn.setText(getString(R.string.edit_btn));
            setEditMode(false);
            setAllSelected(false);
        } else {
            binding.baseTitleLayout.topRightBtn.setText(getString(R.string.complete));
            binding.bottomLayout.setVisibility(View.VISIBLE);
            setEditMode(true);
            binding.selectedAllBtn.setSelected(false);

        }
    }

    // Groups stay expanded, so group clicks are consumed
    static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {
        return true;
    }

    /**
     * Opens the product link in WebViewActivity without a title bar, with user info appended to
     * the URL. Items with no link do nothing, and false is returned in both cases.
     */
    final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                               int childPosition, long id) {

        CollectionProductBean.CollectlistBean bean = adapter
                .getChildProduct(groupPosition, childPosition);
        if (bean != null && !TextUtils.isEmpty(bean.getLink())) {
            WebViewParam param = new WebViewParam();
            param.setNotitle(true);
            param.setUrl(AppUtils.appendUserInfo(bean.getLink()));
            param.setNotitle(true);
            ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, param);
        }

        return false;
    }

    /**
     * First applies the delta, then sums the children of every group. Select-all lights up only
     * when every child is selected. Example: groups of 3 and 1 children with selectedCount 3;
     * adding 1 gives 4, which equals the total of 4, so it is selected. An empty list has a total
     * of 0 and keeps the button off.
     */
    void updateSelectedCount(int value, boolean isAdd) {
        if (isAdd) {
            selectedCount += value;
        } else {
            selectedCount -= value;
        }

        int totalCount = 0;

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            totalCount += adapter.getChildrenCount(i);
        }

        if (totalCount > 0 && totalCount == selectedCount) {
            binding.selectedAllBtn.setSelected(true);
        } else {
            binding.selectedAllBtn.setSelected(false);
        }
    }

    /**
     * setAllSelected does not touch the button, so the button's current state is read first,
     * inverted and applied to the items, and only then is the button flipped.
     */
    void onSelectAllClick(View view) {
        setAllSelected(!binding.selectedAllBtn.isSelected());
        binding.selectedAllBtn.setSelected(!binding.selectedAllBtn.isSelected());
    }

    /**
     * The dialog opens only when at least one child is selected, otherwise a toast is shown. Its
     * cancel listener is wired to onDeleteClick, which runs deleteSelected, while the confirm
     * listener only dismisses the dialog.
     */
    void confirmDelete(View view) {
        if (selectedCount > 0) {
            DeleteCollectionProductDialog dialog = new DeleteCollectionProductDialog();
            dialog.setConfirmListener(v -> onDeleteDialogConfirm(dialog, v));
            dialog.setCancelListener(this::onDeleteClick);
            dialog.show(getSupportFragmentManager(), "");
        } else {
          ToastUtils.showShortToast(context, "请选择要删除的商品！");
        }
    }


    /**
     * Only dismisses the dialog and deletes nothing.
     */
    static  void onDeleteDialogConfirm(DeleteCollectionProductDialog dialog, View view) {
        dialog.dismiss();
    }

    void onDeleteClick(View view) {
        deleteSelected();
    }

    /**
     * The progress dialog opened here is hidden in setCollectionProduct.
     */
    private void loadCollection() {
        showDialog();
        presenter.getCollectionProduct(userInfo.userid, userInfo.token);
    }


    /**
     * Sets the edit flag on every group bean and each of its children, then refreshes the list
     * once. Nothing happens while the adapter is missing or empty.
     */
    private void setEditMode(boolean bEdit) {
        if (adapter != null && adapter.getGroupCount() > 0) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                CollectionProductBean bean = adapter.getProduct(i);
                bean.setEdit(bEdit);

                for (int j = 0; j < bean.getCollectlist().size(); j++) {
                    adapter.getChildProduct(i, j).setEdit(bEdit);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Recounts selectedCount from zero, adding children only when selecting, so deselecting leaves
     * it at 0. Example: groups of 2 and 3 children selected give 5.
     */
    private void setAllSelected(boolean bSelected) {
        selectedCount = 0;

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            adapter.getProduct(i).setSelected(bSelected);

            for (int j = 0; j < adapter.getProduct(i).getCollectlist().size(); j++) {

                if (bSelected) {
                    selectedCount++;
                }

                adapter.getProduct(i).getCollectlist().get(j).setSelected(bSelected);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Removes entries from the adapter's lists while walking them by index. A selected group is
     * dropped together with the ids of its selected children, and in other groups only the
     * selected children are dropped. Ids are joined with commas and the trailing comma is trimmed.
     * Example: ids 7 and 9 give "7,9," and then "7,9".
     */
    private void deleteSelected() {
        String collectIds = "";

        for (int i = 0; i < adapter.getProducts().size(); i++) {
            CollectionProductBean parentBean = adapter.getProduct(i);

            if (parentBean.isSelected()) {
                // The group leaves the list before its children are scanned, but parentBean still
                // holds it, so the inner loop still reads its children.
                adapter.getProducts().remove(parentBean);

                for (int j = 0; j < parentBean.getCollectlist().size(); j++) {
                    CollectionProductBean.CollectlistBean childBean = parentBean.getCollectlist().get(j);
                    if (childBean.isSelected()) {
                        parentBean.getCollectlist().remove(childBean);
                        collectIds += childBean.getCollectid() + ",";

                        // Removing a child shifts the next one into index j, so j steps back to
                        // avoid skipping it.
                        j--;
                    }
                }

                // Same for groups: the next group has moved into index i.
                i--;
            } else {
                for (int j = 0; j < parentBean.getCollectlist().size(); j++) {
                    CollectionProductBean.CollectlistBean childBean = parentBean.getCollectlist().get(j);
                    if (childBean.isSelected()) {
                        parentBean.getCollectlist().remove(childBean);
                        collectIds += childBean.getCollectid() + ",";

                        j--;
                    }
                }
            }
        }

        // When nothing was selected, the string stays empty and is still passed to the presenter.
        if (collectIds.length() > 0) {
            collectIds = collectIds.substring(0, collectIds.length() - 1);
        }

        // The empty-state views are refreshed to match what is left after the removals.
        if (adapter.getGroupCount() <= 0) {
            binding.emptyLayoutImg.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            binding.baseTitleLayout.topRightBtn.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);

        } else {
            binding.emptyLayoutImg.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
            binding.baseTitleLayout.topRightBtn.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        // The local list has already changed before the server answers, and
        // cancelCollectionSuccess only reports the outcome.
        presenter.cancelCollectionProduct(userInfo.userid, userInfo.token, collectIds);

        adapter.notifyDataSetChanged();
    }

    /**
     * Expands every group so all children are visible. Combined with the consumed group clicks,
     * this keeps them open.
     */
    private void expandAllGroups() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.listView.expandGroup(i);
        }
    }

    @Override
    public void initViews() {
        // loadCollection calls this presenter, so it must be created before loadCollection runs.
        presenter = new CollectionProductPresenter(this);
    }

    @Override
    public void setCollectionProduct(List<CollectionProductBean> collectionProductBeanList) {
        hideDialog();

        if (collectionProductBeanList != null && collectionProductBeanList.size() > 0) {
            binding.emptyLayoutImg.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
            binding.baseTitleLayout.topRightBtn.setVisibility(View.VISIBLE);

            adapter.setProducts(collectionProductBeanList);
            expandAllGroups();
        } else {
            binding.emptyLayoutImg.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            binding.baseTitleLayout.topRightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelCollectionSuccess(boolean isSuccess) {
        hideDialog();
        if (isSuccess) {
            selectedCount = 0;
            binding.selectedAllBtn.setSelected(false);
            ToastUtils.showShortToast(context, "删除成功");
        } else {
            ToastUtils.showShortToast(context, "删除失败");
        }
    }
}
