/*
 * Keeps the income screen in step with a UserIncomeBean and an adapter. Setters and invalidateAll
 * raise dirty bits under a lock and request a rebind. executeBindings takes and clears the bits at
 * once, updates only the covered views, then runs the title binding. The constructor ends in
 * invalidateAll, so the first pass draws everything.
 */
package com.app.boogoo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.boogoo.R;
import com.app.boogoo.bean.UserIncomeBean;
import com.app.boogoo.widget.HtmlTextView;

/**
 * Binds activity_my_income: the included title bar, the content area with the balance, the record list
 * and the withdraw button. The bean gives the balance; its record list reaches the adapter in the
 * activity.
 */
public class MyIncomeActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BaseTitleLayoutBinding titleLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final Button withdrawButton;
    private final LinearLayout rootLayout;
    private final HtmlTextView balanceText;
    private UserIncomeBean bean;
    private RecyclerView.Adapter adapter;
    /**
     * Bit 1 is the title layout, 2 the bean, 4 the adapter and 8 a full rebind. Starting at -1
     * sets every bit, so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots: 0 root, 1 included title, 2 content, 3 list, 4 withdraw button, 5 balance
        // text, following the constructor's casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title layout is nested in slot 0, and its binding is slot 1.
        sIncludes.setIncludes(0, new String[]{"base_title_layout"}, new int[]{1}, new int[]{R.layout.base_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.withdraw_button, 4);
    }

    public MyIncomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is one observed local field, id 0: the title binding that onFieldChange reacts to.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (BaseTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.contentLayout = (LinearLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.balanceText = (HtmlTextView) bindings[5];
        this.balanceText.setTag(null);
        this.withdrawButton = (Button) bindings[4];
        setRootTag(root);
        // Leaves bit 8 set, so the first pass shows the totals, the adapter and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside both later masks: 10 = 8 + 2 and 12 = 8 + 4.
            this.mDirtyFlags = 8L;
        }
        // The title binding tracks its own flags, so it is invalidated separately.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a mismatched value type throws ClassCastException.
        switch (variableId) {
            case 1:
                setBean((UserIncomeBean) variable);
                return true;
            case 2:
                setAdapter((RecyclerView.Adapter) variable);
                return true;
        }
        return false;
    }

    public void setBean(UserIncomeBean bean) {
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of local field 0 sets bit 1, and that bit only keeps hasPendingBindings
        // true.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under one lock means a setter called during the pass leaves bits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // Example: after setBean alone the flags are 2. 2 & 10 is 2, so the totals redraw, and 2 &
        // 12 is 0, so the adapter stays.
        if ((dirtyFlags & 10L) != 0) {
            // Example: pageprice "120" with pagecount null gives the arguments "120" and "0"; a
            // null bean gives "0" for both.
            String balance = bean == null || bean.getPageprice() == null ? "0" : bean.getPageprice();
            this.balanceText.setHtml(this.balanceText.getResources().getString(R.string.page_income_total,
                    balance, bean == null || bean.getPagecount() == null ? "0" : bean.getPagecount()));
        }
        if ((dirtyFlags & 12L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        executeBindingsOn(this.titleLayout);
    }

    public static MyIncomeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws rather than binding the wrong layout.
        if ("layout/activity_my_income_0".equals(view.getTag())) {
            return new MyIncomeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
