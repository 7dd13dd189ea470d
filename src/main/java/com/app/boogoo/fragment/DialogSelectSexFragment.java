/*
 * Dialog with male, female and cancel options that reports the chosen sex to an optional
 * OnSexSelectedListener and then closes. The layout is inflated through data binding in
 * createContentView, and the inherited fixed size is set in onCreate. The three click handlers are
 * attached in onActivityCreated, once binding exists.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogSelectSexBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class DialogSelectSexFragment extends BaseNewDialogFragment {
    private OnSexSelectedListener listener;
    /**
     * Set in createContentView; onActivityCreated dereferences it, so the content view must be
     * created first.
     */
    DialogSelectSexBinding binding;
    public void setOnSexSelectedListener(OnSexSelectedListener listener){
        this.listener=listener;
    }
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.dialog_select_sex,container,false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is the screen width less dpToPx(12) on each side; height is dpToPx(218).
        fixedWidth= ScreenUtils.getScreenWidth(getContext())-ScreenUtils.dpToPx(getContext(),12.0F)*2;
        fixedHeight=ScreenUtils.dpToPx(getContext(), 218.0F);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.manText.setOnClickListener(this::onMaleClick);
        binding.womenText.setOnClickListener(this::onFemaleClick);
        binding.cancelText.setOnClickListener(this::onCancelClick);


    }


    /**
     * listener may be null; dismiss() runs whether or not one is set.
     */
    void onMaleClick(View view) {
        if (null != listener) {

            // Male reports code 0 and female code 1, each with its own literal label.
            listener.onSexSelected(0, "男");
        }
        dismiss();
    }

    void onFemaleClick(View view) {
        if (null != listener) {

            listener.onSexSelected(1, "女");
        }
        dismiss();
    }

    void onCancelClick(View view) {
        dismiss();
    }


    public interface OnSexSelectedListener {

        /**
         * on sex selected listener
         *
         * @param newValue
         * @param sex
         */
        void onSexSelected(int newValue, String sex);
    }
}
