/*
 * Bottom dialog for editing a text signature. It pre-fills an EditText with the caller's text and,
 * on save, sends the entered text back through the caller's Handler before closing. The content
 * and handler come only through the constructor. Window setup is split between onCreateView and
 * onResume, and the save and cancel buttons share onClick.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.libcommon.util.ScreenUtils;

@SuppressLint("ValidFragment")
public class DialogSignFragment extends DialogFragment {
    @BindView(R.id.dialog_sign_title)
    TextView mDialogSignTitle;
    @BindView(R.id.dialog_sign_content)
    EditText mDialogSignContent;
    @BindView(R.id.dialog_sign_save_btn)
    Button mDialogSignSaveBtn;
    @BindView(R.id.dialog_sign_cancel_btn)
    Button mDialogSignCancelBtn;
    /**
     * Left out of the EditText when null or empty.
     */
    private String initialContent;
    private Handler resultHandler;

    public DialogSignFragment(String initialContent,
                              Handler resultHandler) {
        this.initialContent = initialContent;
        // Save calls resultHandler without a null check, so callers must pass one.
        this.resultHandler = resultHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dialog_sign, container, false);
        Dialog dialog = getDialog();
        getDialog().getWindow();
        // Called in onCreateView because DialogFragment adds the dialog's content later, and a
        // window feature must be requested before that.
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        // Binding comes after the window setup but before return, so onActivityCreated finds the
        // views set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // TextUtils.isEmpty covers both null and empty, so either leaves the field untouched.
        if (!TextUtils.isEmpty(initialContent)) {
            mDialogSignContent.setText(initialContent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pins the dialog to the bottom at full screen width and dpToPx(225) tall, overriding the
        // WRAP_CONTENT height from onCreateView.
        this.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        params.height = ScreenUtils.dpToPx(getActivity(), 225.0F);
        this.getDialog().getWindow().setAttributes(params);
    }

    @OnClick({R.id.dialog_sign_save_btn, R.id.dialog_sign_cancel_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_sign_save_btn:
                // Saving empty text does nothing: no message is sent and dismiss() is not called.
                // Whitespace-only text still counts as content.
                if (mDialogSignContent.getText().toString().length() > 0) {
                    Message message = new Message();
                    // The receiving Handler sees what 10001 with the full text, including
                    // surrounding spaces, as obj.
                    message.what = 10001;
                    message.obj = mDialogSignContent.getText().toString();
                    resultHandler.sendMessage(message);
                    dismiss();
                }
                break;
            case R.id.dialog_sign_cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
