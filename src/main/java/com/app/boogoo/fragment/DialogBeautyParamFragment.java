/*
 * Shows a small dialog with three seek bars whose starting positions come from an int array in the
 * arguments. Each bar's listener stores its new value in its own field. It then reports all three
 * current values to the registered listener, so every callback carries a full set and the other
 * two values stay unchanged. The window size is fixed in onCreate. onStart turns off dimming and
 * moves the window 60dp along y.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogBeautyParamBinding;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class DialogBeautyParamFragment extends BaseNewDialogFragment {

    DialogBeautyParamBinding paramBinding;
    private OnBeautyParamChangeListener paramListener;
    /**
     * Latest value of each bar. They start at 0 and are overwritten from the "progress" arguments
     * in onActivityCreated.
     */
    int firstProgress = 0;
    int secondProgress = 0;
    int thirdProgress = 0;

    public DialogBeautyParamFragment() {
    }

    /**
     * The three values are kept in the arguments bundle as one array under "progress", not in
     * fields, and are read back in onActivityCreated.
     */
    public DialogBeautyParamFragment(int firstProgress, int secondProgress, int thirdProgress) {
        Bundle bundle = new Bundle();
        bundle.putIntArray("progress", new int[]{firstProgress, secondProgress, thirdProgress});
        setArguments(bundle);
    }

    public interface OnBeautyParamChangeListener{
        void onParamChanged(int firstProgress,int secondProgress,int thirdProgress);
    }

    /**
     * Can be set at any time or left null; each seek bar callback checks for null before calling
     * it.
     */
    public void setOnParamChangeListener(OnBeautyParamChangeListener paramListener){
        this.paramListener = paramListener;
    }

    @Override
    protected View createContentView(LayoutInflater mInflater, ViewGroup container, Bundle paramBundle) {
        paramBinding = DataBindingUtil.inflate(mInflater, R.layout.dialog_beauty_param, container, false);
        return paramBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen width and 120dp tall, with animStyle 0. These fields are set after super.onCreate()
        // runs.
        fixedWidth = ScreenUtils.getScreenWidth(getContext());
        fixedHeight = ScreenUtils.dpToPx(getContext(),120.0F);
        animStyle = 0;
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // Expects a three-element array under "progress". Index 0, 1 and 2 go to beautySeekbar,
        // skinWhiteningSeekbar and ruddySeekbar.
        int[] progress = getArguments().getIntArray("progress");
        firstProgress = progress[0];
        secondProgress = progress[1];
        thirdProgress = progress[2];
        // Progress is set before any listener is attached, so the starting positions do not
        // trigger onParamChanged.
        paramBinding.beautySeekbar.setProgress(firstProgress);
        paramBinding.skinWhiteningSeekbar.setProgress(secondProgress);
        paramBinding.ruddySeekbar.setProgress(thirdProgress);
        paramBinding.beautySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: with values 30, 50 and 20, moving this bar to 40 reports (40, 50, 20).
                firstProgress = progress;
                if(paramListener != null){
                    paramListener.onParamChanged(firstProgress,secondProgress,thirdProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        paramBinding.skinWhiteningSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the middle value changes here; from 40, 50, 20, moving to 70 reports (40,
                // 70, 20).
                secondProgress = progress;
                if(paramListener != null){
                    paramListener.onParamChanged(firstProgress,secondProgress,thirdProgress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        paramBinding.ruddySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern for the third bar: the other two fields keep their last values.
                thirdProgress = progress;
                if(paramListener != null){
                    paramListener.onParamChanged(firstProgress,secondProgress,thirdProgress);
                }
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
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A dimAmount of 0 leaves the content behind the dialog undimmed, and y moves the window
        // 60dp from the position its gravity gives it.
        params.dimAmount = 0.0f;
        params.y = ScreenUtils.dpToPx(getContext(), 60.0F);
        dialogWindow.setAttributes(params);
    }

}
