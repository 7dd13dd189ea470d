/*
 * Inflates a data-bound layout holding one RecyclerView, lays it out as a two-column grid with 5
 * dp spacing between items, and acts as the view of an anchor-area presenter. The presenter is
 * created in preInit and released in onDestroy, so it spans the whole fragment lifecycle.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.LiveVideoBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.databinding.RecyclerviewBinding;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.AnchorAreaContract;
import com.app.boogoo.mvp.presenter.AnchorAreaPresenter;
import com.app.boogoo.util.RecyclerSpace;
import com.app.libcommon.util.ScreenUtils;

import java.util.List;

public class LiveHallFragment extends BaseFragment implements AnchorAreaContract.View {

    private AnchorAreaContract.Presenter presenter;

    private RecyclerviewBinding binding;

    private int page = 1;
    private BaseRecyclerAdapter<LiveVideoBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        binding.setAdapter(adapter);

        // Two spans, so each item takes half of the list width.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        // The 5 dp spacing is converted to pixels for the current screen density before it is
        // handed to the decoration.
        binding.recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtils.dpToPx(getContext(), 5)));

    }

    @Override
    public void preInit() {
        presenter = new AnchorAreaPresenter(this);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void setAnchorArea(List<MainListBean> anchorArea) {
    }
}
