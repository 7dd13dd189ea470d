/*
 * Shows a small gift-count picker near the bottom-right corner, built with data binding.
 * onActivityCreated wires eight buttons to handlers, and each handler passes a fixed count to
 * notifyNumSelected, which dismisses the dialog and reports the count to the listener. onCreate
 * sets the inherited size and gravity, and onResume then offsets the window from that corner.
 */
package com.app.boogoo.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogGiftNumBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class SelectGiftNumDialog extends BaseNewDialogFragment {

    DialogGiftNumBinding binding;
    /**
     * The listener is public and may be null; then a choice only calls dismiss().
     */
    public SelectGiftNumDialog.OnGiftNumSelectedListener listener;

    public void setOnGiftNumSelectedListener(SelectGiftNumDialog.OnGiftNumSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DialogGiftNumBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_gift_num, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animStyle = 0;
        // The size is a fixed 120 by 252dp and does not depend on the screen width, unlike the
        // centered dialogs.
        fixedWidth = ScreenUtils.dpToPx(getContext(), 120.0F);
        fixedHeight = ScreenUtils.dpToPx(getContext(), 252.0F);
        gravity = Gravity.BOTTOM | Gravity.RIGHT;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding exists here because createContentView ran earlier.
        binding.otherNum.setOnClickListener(this::onNumCustomClicked);
        binding.ninetyNine.setOnClickListener(this::onNum99Clicked);
        binding.sixtySix.setOnClickListener(this::onNum66Clicked);
        binding.fortyEight.setOnClickListener(this::onNum48Clicked);
        binding.fortyFour.setOnClickListener(this::onNum44Clicked);
        binding.thirtyThree.setOnClickListener(this::onNum33Clicked);
        binding.ten.setOnClickListener(this::onNum10Clicked);
        binding.one.setOnClickListener(this::onNum1Clicked);
    }

    /**
     * -1 marks the other-number button rather than a count, so the listener has to tell it apart
     * from the real counts.
     */
    void onNumCustomClicked(View view) {
        notifyNumSelected(-1);
    }

    void onNum99Clicked(View view) {
        notifyNumSelected(99);
    }

    void onNum66Clicked(View view) {
        notifyNumSelected(66);
    }

    void onNum48Clicked(View view) {
        notifyNumSelected(48);
    }

    void onNum44Clicked(View view) {
        notifyNumSelected(44);
    }

    void onNum33Clicked(View view) {
        notifyNumSelected(33);
    }

    void onNum10Clicked(View view) {
        notifyNumSelected(10);
    }

    void onNum1Clicked(View view) {
        notifyNumSelected(1);
    }

    /**
     * All eight buttons go through this one method, so every choice closes the dialog once and
     * reports exactly one value.
     */
    private void notifyNumSelected(int num) {
        // dismiss() runs before the listener for every choice, including -1.
        dismiss();
        if (listener != null) {
            listener.onNumSelected(num);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the window gravity is BOTTOM|RIGHT as set in onCreate(), Android measures x from the right
        // edge and y from the bottom edge. The panel then sits 10dp in from the right and 40dp up
        // from the bottom.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // lp.x and lp.y are in pixels, so the dp values are converted first; at 3px per dp they
        // come to 30 and 120.
        lp.x = ScreenUtils.dpToPx(getContext(), 10.0F);
        lp.y = ScreenUtils.dpToPx(getContext(), 40.0F);
        getDialog().getWindow().setAttributes(lp);
    }

    /**
     * num is one of 1, 10, 33, 44, 48, 66 or 99, or -1 from the other-number button.
     */
    public interface OnGiftNumSelectedListener {

        void onNumSelected(int num);

    }
}
