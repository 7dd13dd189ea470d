/*
 * Shows a height picker inside an ApplyDialog and posts the chosen value to the Handler given at
 * construction. The slider adds its progress to minHeight. createView builds the dialog and binds
 * mNum and mSeekbar to its view, so it must run before initViews, which attaches the slider
 * listener. onStart sizes and centres the window, and onDestroyView releases the bindings. On
 * confirm the handler gets what 20000 with the value and unit as one string; cancel only closes
 * the dialog.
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

public class ApplyDialogSelectHeightFragment extends BaseDialogFragment {
    ApplyDialog dialog2;
    /**
     * Height for slider progress 0; every value shown is this plus the progress.
     */
    int minHeight=140;
    /**
     * Current choice. Confirm sends 170 if the slider never moves.
     */
    int height=170;
    @BindView(R.id.num)
    TextView mNum;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    Handler handler;
    Unbinder unbinder;
    /**
     * Used when the system recreates the fragment. There is no handler then, so confirm sends
     * nothing.
     */
    public ApplyDialogSelectHeightFragment() {
    }

    /**
     * The handler receives the result on confirm.
     */
    public ApplyDialogSelectHeightFragment(Handler handler) {
        this.handler=handler;
    }

    @Override
    public void preInit() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's content comes from the dialog's own view, not from the inflater. The
        // callbacks read height at the moment they run, so they send the latest slider value.
        dialog2=new ApplyDialog.ApplyDialogBuilder(getActivity())
                .setTitle("选择身高")
                .setLayoutId(R.layout.view_select_height)
                .setCallback(new ApplyDialog.ApplyDialogCallback() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The string carries the unit, for example 175cm. With no handler nothing
                        // is sent, but the dialog still closes.
                        Message message=new Message();
                        message.what= 20000;
                        message.obj=height+"cm";
                        if(handler!=null) {
                            handler.sendMessage(message);
                        }
                        dialog.dismiss();
                    }
                })
                .build();

        // The window is styled before the view is returned: no title bar, a transparent background
        // so only the dialog's view shows, full width, and the dialog_tran_anim animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);

        // Binds the fields against the dialog's view rather than a fragment layout, and initViews
        // relies on them being set.
        unbinder=ButterKnife.bind(this,dialog2.getView());

        return dialog2.getView();
    }

    @Override
    public void initViews(Bundle savedInstanceState){
        super.initViews(savedInstanceState);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Example: progress 35 gives 140 + 35 = 175, shown as 175cm. Only this listener
                // changes the label, so it keeps the layout's text until the slider moves.
                height=minHeight+i;
                mNum.setText(height+"cm");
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
        // onStart runs once the dialog window exists, and its fixed size here replaces the
        // match-parent width set in createView.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params=getDialog().getWindow().getAttributes();
        // Width is the screen width less a 16dp margin on each side. If dpToPx gives 48 on a
        // 1080-pixel screen, the width is 1080 - 96 = 984.
        params.width= ScreenUtils.getScreenWidth(getActivity())- ScreenUtils.dpToPx(getActivity(),16.0F)*2;
        params.height= ScreenUtils.dpToPx(getActivity(),257.0F);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Calling it a second time would throw, because the binder drops
        // its target after the first call.
        unbinder.unbind();
    }
}
