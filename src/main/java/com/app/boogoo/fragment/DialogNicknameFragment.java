/*
 * Shows a dialog with a single text field for editing a nickname and hands the entered text to a
 * Handler supplied by the caller. The constructor stores the current nickname and the handler.
 * onActivityCreated sets the title, the hint, a 16-character limit and the current nickname.
 * onResume pins the window to the bottom of the screen at full width and 147 dp high. Save sends
 * the text and closes the dialog; cancel only closes it.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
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
import com.app.libcommon.util.ToastUtils;

/**
 * The lint check on the non-default constructor is suppressed; the nickname and handler live only
 * in fields, so a fragment recreated by the system through the empty constructor has neither.
 */
@SuppressLint("ValidFragment")
public class DialogNicknameFragment extends DialogFragment {

    @BindView(R.id.dialog_edit_cancel_btn)
    Button mDialogEditCancelBtn;
    @BindView(R.id.dialog_edit_save_btn)
    Button mDialogEditSaveBtn;
    @BindView(R.id.dialog_edit_content)
    EditText mDialogEditContent;
    @BindView(R.id.dialog_edit_title)
    TextView mDialogEditTitle;
    /**
     * Initial text for the field; null or empty leaves the field blank so the hint shows.
     */
    private String nickname;

    /**
     * Receives the saved nickname; when it is null, Save only closes the dialog.
     */
    private Handler handler;

    public DialogNicknameFragment() {
    }

    public DialogNicknameFragment(String nickname, Handler handler) {
        this.handler = handler;
        this.nickname = nickname;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and wrap-content height, with no title and a transparent background. onResume()
        // later sets the exact size.
        getDialog().getWindow().setLayout(-1, -2);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        mDialogEditTitle.setText(getString(R.string.dialog_nickname_title));
        mDialogEditContent.setHint(getString(R.string.dialog_nickname_hint));
        // setText runs through the same filters, so a longer prefilled nickname is cut to its
        // first 16 characters.
        mDialogEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        if (!TextUtils.isEmpty(nickname)) {
            mDialogEditContent.setText(nickname);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Runs on every resume, so the bottom gravity and the full-width, 147 dp size are
        // reapplied each time the dialog returns.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        layoutParams.height = ScreenUtils.dpToPx(getActivity(), 147.0F);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.dialog_edit_cancel_btn, R.id.dialog_edit_save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_cancel_btn:
                dismiss();
                break;
            case R.id.dialog_edit_save_btn:
                // Only the length is checked, so text made only of spaces counts as non-empty and
                // is sent.
                if (mDialogEditContent.getText().toString().length() > 0) {
                    // The receiver can tell this message apart by what == 10000 and reads the new
                    // nickname from obj as a String.
                    Message message = new Message();
                    message.what = 10000;
                    message.obj = mDialogEditContent.getText().toString();
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    dismiss();
                } else {
                    // Empty input keeps the dialog open and shows a toast asking for a nickname.
                    ToastUtils.showShortToast(getActivity(), "请输入您的昵称！");
                }
                break;
        }
    }
}
