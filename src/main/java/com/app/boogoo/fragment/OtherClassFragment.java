/*
 * Shows a list of ClassBean entries as tags in a FlowLayout and reports which tag the user picks.
 * The list comes from a constructor. onCreateView inflates the layout and binds mOtherClassLayout.
 * onActivityCreated then builds a ClassTagAdapter over that list and passes each adapter selection
 * on to the listener given to setListener, sending only the position.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.ClassTagAdapter;
import com.app.boogoo.bean.ClassBean;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.widget.OtherClassesView;
import com.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OtherClassFragment extends BaseFragment {

    @BindView(R.id.other_class_layout)
    FlowLayout mOtherClassLayout;

    /**
     * Set by one of the two constructors; the no-argument one starts it as an empty list rather
     * than null.
     */
    private List<ClassBean> classList;
    private ClassTagAdapter adapter;
    /**
     * May stay null, in which case tag selections are dropped.
     */
    private OnClassSelectedListener listener;

    @Override
    public void preInit() {

    }

    public OtherClassFragment() {
        classList = new ArrayList<ClassBean>();
    }

    public OtherClassFragment(List<ClassBean> classes) {
        classList = classes;
    }

    public void setListener(OnClassSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_other_class, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after onCreateView, because mOtherClassLayout is bound there.
        adapter = new ClassTagAdapter(getContext(), classList);
        mOtherClassLayout.setAdapter(adapter);
        adapter.setListener(new ClassTagAdapter.OnClassSelectedListener() {
            @Override
            public void onClassSelected(OtherClassesView view, int position) {
                // The adapter's OtherClassesView argument is discarded; callers get just the
                // position.
                if (null != OtherClassFragment.this.listener) {
                    OtherClassFragment.this.listener.onClassSelected(position);
                }
            }
        });

    }

    public interface OnClassSelectedListener {
        void onClassSelected(int position);
    }
}
