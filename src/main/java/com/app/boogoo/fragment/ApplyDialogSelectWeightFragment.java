/*
 * Shows a weight picker inside an ApplyDialog and posts the chosen weight to the Handler given at
 * construction. The slider adds its progress to minWeight. createView builds the dialog and binds
 * mNum and mSeekbar to its view, so it has to run before initViews, which attaches the slider
 * listener. onStart sizes and centres the window, and onDestroyView releases the bindings. Confirm
 * sends what 20001 with the weight and unit as a string; cancel only closes the dialog.
 */
package com.app.boogoo.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.boogoo.R;
import com.app.boogoo.dialog.ApplyDialog;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class ApplyDialogSelectWeightFragment extends BaseDialogFragment {
    ApplyDialog dialog5;
    /**
     * Weight at slider progress 0; each shown weight is this plus the progress.
     */
    int minWeight=20;
    /**
     * Current choice. Confirm sends 50 if the slider is never moved.
     */
    int weight=50;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    Handler handler;
    Unbinder unbinder;
    public ApplyDialogSelectWeightFragment() {
    }

    /**
     * The handler receives the result on confirm. It is null when the framework recreates the
     * fragment, and then no result is sent.
     */
    public ApplyDialogSelectWeightFragment(Handler handler) {
        this.handler=handler;
    }

    @Override
    public void preInit() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callbacks read weight when they run, so confirm sends the latest slider value.
        dialog5=new ApplyDialog.ApplyDialogBuilder(getActivity())
                .setTitle("选择体重")
                .setLayoutId(R.layout.view_select_weight)
                .setCallback(new ApplyDialog.ApplyDialogCallback() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        Message message=new Message();
                        message.what= 20001;
                        // Produces a string such as 65kg. With no handler nothing is sent, but the
                        // dialog still closes.
                        message.obj=weight+"kg";
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                        dialog.dismiss();
                    }
                })
                .build();

        // Styles the window before the view is returned: no title bar, a transparent background,
        // full width and the dialog_tran_anim animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);

        // Binds the fields against the dialog's view, and the listener set up in initViews depends
        // on them.
        unbinder= ButterKnife.bind(this,dialog5.getView());

        return dialog5.getView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Example: progress 45 gives 20 + 45 = 65, shown as 65kg.
                weight=minWeight+i;
                mNum.setText(weight+"kg");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog window exists, and its fixed size replaces the match-parent width
        // from createView.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Screen width less two 16dp margins. If 16dp is 48 pixels on a 1080-pixel screen, the
        // width is 1080 - 96 = 984.
        params.width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 16.0F) * 2;
        params.height = ScreenUtils.dpToPx(getActivity(), 257.0F);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A second call would throw.
        unbinder.unbind();
    }
}
