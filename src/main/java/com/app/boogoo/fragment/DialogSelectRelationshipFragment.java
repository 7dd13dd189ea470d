/*
 * Bottom dialog that lets the user pick one of five relationship options with radio buttons and
 * reports the choice through a Handler when the dialog closes. The constructor turns the caller's
 * index string into initialIndex. onActivityCreated checks the matching button and only then
 * starts listening for changes. onDismiss posts a message only if the user changed the selection.
 * The five button ids map to indexes 0–4, which also index Constants.relationships for the text
 * sent back.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.Constants;
import com.app.boogoo.R;
import com.app.boogoo.widget.RadioGroup;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;

@SuppressLint("ValidFragment")
public class DialogSelectRelationshipFragment extends DialogFragment {
    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.select_relationship_secrecy)
    RadioButton mSelectRelationshipSecrecy;
    @BindView(R.id.select_relationship_single)
    RadioButton mSelectRelationshipSingle;
    @BindView(R.id.select_relationship_loving)
    RadioButton mSelectRelationshipLoving;
    @BindView(R.id.select_relationship_married)
    RadioButton mSelectRelationshipMarried;
    @BindView(R.id.select_relationship_gay)
    RadioButton mSelectRelationshipGay;
    /**
     * Stays null until the user checks a button, which is how onDismiss tells a real choice from
     * the preset one.
     */
    private Integer selectedIndex = null;
    private int initialIndex = 0;
    private String selectedRelationship = "保密";
    private Handler resultHandler;

    public DialogSelectRelationshipFragment() {
    }

    @SuppressLint("ValidFragment")
    public DialogSelectRelationshipFragment(String relationshipStr,
                                            Handler resultHandler) {
        this.resultHandler = resultHandler;
        // A blank string keeps index 0; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException from this constructor.
        if (!StringUtils.isBlank(relationshipStr)) {
            this.initialIndex = Integer.valueOf(relationshipStr);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dialog_select_relationship, container, false);
        Dialog dialog = getDialog();
        getDialog().getWindow();
        // Done here because DialogFragment sets the dialog's content after onCreateView, and
        // requestWindowFeature must come before content is added.
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The preset index is applied before this listener is attached, so the programmatic check
        // leaves selectedIndex null.
        updateRelationship(initialIndex);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each button id to its index; for example, checking the married button sets
                // 3. An unknown id leaves selectedIndex unchanged.
                if (i == R.id.select_relationship_secrecy) {
                    selectedIndex = 0;
                } else if (i == R.id.select_relationship_single) {
                    selectedIndex = 1;
                } else if (i == R.id.select_relationship_loving) {
                    selectedIndex = 2;
                } else if (i == R.id.select_relationship_married) {
                    selectedIndex = 3;
                } else if (i == R.id.select_relationship_gay) {
                    selectedIndex = 4;
                }
            }
        });
    }

    /**
     * An index outside 0–4 checks no button but is still used to index Constants.relationships.
     */
    private void updateRelationship(int index) {
        if (index == 0) {
            mSelectRelationshipSecrecy.setChecked(true);
        } else if (index == 1) {
            mSelectRelationshipSingle.setChecked(true);
        } else if (index == 2) {
            mSelectRelationshipLoving.setChecked(true);
        } else if (index == 3) {
            mSelectRelationshipMarried.setChecked(true);
        } else if (index == 4) {
            mSelectRelationshipGay.setChecked(true);
        }
        this.selectedRelationship = Constants.relationships[index];
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView's setLayout, so the dpToPx(155) height set here replaces
        // WRAP_CONTENT; width is the full screen width.
        this.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        params.height = ScreenUtils.dpToPx(getActivity(), 155.0F);
        this.getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing without touching a button sends nothing. Otherwise what is 10004, obj is the
        // option text and arg1 its index; for example, picking single sends arg1 1 with
        // Constants.relationships[1].
        if (selectedIndex != null && resultHandler != null) {
            Message message = new Message();
            message.what = 10004;
            message.obj = Constants.relationships[selectedIndex];
            message.arg1 = selectedIndex;
            resultHandler.sendMessage(message);
        }
    }
}
