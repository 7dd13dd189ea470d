/*
 * Shows a three-slider picker for bust, waist and hip inside an ApplyDialog and posts the three
 * values to the Handler given at construction. Each slider listener sets its value to its own
 * minimum plus the progress and updates its label. createView must run before initViews, because
 * it builds the dialog and binds the six views the listeners use. On confirm the handler gets what
 * 20002 with the values joined by slashes. Cancel only closes the dialog, and onDestroyView
 * releases the bindings.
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

public class ApplyDialogSelectMeasurementsFragment extends BaseDialogFragment {
    ApplyDialog dialog3;
    /**
     * Each part has a minimum of 10, which is its value at progress 0. Its starting value is what
     * confirm sends if that slider is never moved.
     */
    int bustMin=10;
    int bustValue = 80;
    int waistMin=10;
    int waistValue = 60;
    int hiplineMin=10;
    int hiplineValue = 85;
    @BindView(R.id.bust_num)
    TextView mBustNum;
    @BindView(R.id.bust_seekbar)
    SeekBar mBustSeekbar;
    @BindView(R.id.waist_num)
    TextView mWaistNum;
    @BindView(R.id.waist_seekbar)
    SeekBar mWaistSeekbar;
    @BindView(R.id.hipline_num)
    TextView mHiplineNum;
    @BindView(R.id.hipline_seekbar)
    SeekBar mHiplineSeekbar;
    Unbinder unbinder;
    private Handler handler;

    public ApplyDialogSelectMeasurementsFragment() {
    }

    /**
     * The handler receives the result on confirm. It is null after the system recreates the dialog.
     */
    public ApplyDialogSelectMeasurementsFragment(Handler handler) {
        this.handler=handler;
    }

    @Override
    public void preInit() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog3 = new ApplyDialog.ApplyDialogBuilder(getActivity())
                .setTitle("选择三围")
                .setHeight(ScreenUtils.dpToPx(getActivity(), 396.0F))
                .setLayoutId(R.layout.view_select_measurements)
                .setCallback(new ApplyDialog.ApplyDialogCallback() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        Message message=new Message();
                        message.what= 20002;
                        // The order is bust, waist, hip, so untouched sliders send 80/60/85. With
                        // no handler nothing is sent, but the dialog still closes.
                        message.obj=bustValue+"/"+waistValue+"/"+hiplineValue;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                        dialog.dismiss();
                    }
                }).build();

        // Styles the window before the view is returned: no title bar, a transparent background,
        // full width and the dialog_tran_anim animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);

        // Binds all six fields against the dialog's view, and the listeners in initViews rely on
        // them.
        unbinder=ButterKnife.bind(this,dialog3.getView());

        return dialog3.getView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mBustSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Example: bust progress 70 gives 10 + 70 = 80. The label shows the bust prefix,
                // the number and cm.
                bustValue =bustMin+i;
                mBustNum.setText("胸围 "+bustValue+ "cm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mWaistSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The same rule applies to the waist, so progress 50 gives 60, the starting value.
                waistValue = waistMin +i;
                mWaistNum.setText("腰围 "+waistValue+ "cm");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mHiplineSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Hip progress 75 gives 10 + 75 = 85, the starting value.
                hiplineValue = hiplineMin +i;
                mHiplineNum.setText("臀围 "+ hiplineValue +"cm");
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
        // Runs once the window exists, and its fixed size replaces the match-parent width from
        // createView.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Screen width minus two 16dp margins. If a 16dp margin is 48 pixels on a 1080-pixel
        // screen, the width is 984.
        params.width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 16.0F) * 2;
        params.height = ScreenUtils.dpToPx(getActivity(), 396.0F);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound views. A second call would throw.
        unbinder.unbind();
    }
}
