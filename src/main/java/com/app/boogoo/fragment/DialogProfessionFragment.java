/*
 * Bottom dialog with one text field for entering a profession, reusing a generic edit layout whose
 * title and hint are set here. The initial text and a Handler come in through the two-argument
 * constructor. On save, text that passes StringUtils.isNotBlank is sent to the Handler as a
 * Message with what = 10006 and the text in obj, and the dialog closes. Cancel only closes the
 * dialog, and blank input shows a toast while the dialog stays open.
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
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

@SuppressLint("ValidFragment")
public class DialogProfessionFragment extends DialogFragment {
    /**
     * handler and initialContent live only in fields, not in the arguments. After the system
     * recreates the fragment through the no-argument constructor, both are null: the field starts
     * empty and saving sends nothing.
     */
    private Handler handler;
    private String initialContent;
    @BindView(R.id.dialog_edit_title)
    TextView mDialogEditTitle;
    @BindView(R.id.dialog_edit_content)
    EditText mDialogEditContent;
    @BindView(R.id.dialog_edit_save_btn)
    Button mDialogEditSaveBtn;
    @BindView(R.id.dialog_edit_cancel_btn)
    Button mDialogEditCancelBtn;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public DialogProfessionFragment() {
    }

    public DialogProfessionFragment(String initialContent, Handler handler) {
        this.handler = handler;
        this.initialContent = initialContent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window animation style is applied here, together with the other window setup, before
        // the view is returned.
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
        mDialogEditTitle.setText(getString(R.string.dialog_profession_title));
        mDialogEditContent.setHint(getString(R.string.dialog_profession_hint));
        // This caps input at 100 characters, and longer pasted text is cut off. It also replaces
        // any filters declared in the layout.
        mDialogEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // A null or empty initial value leaves the field blank, so the hint shows.
        if (!TextUtils.isEmpty(initialContent)) {
            mDialogEditContent.setText(initialContent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The dialog spans the full screen width and is 147dp tall, anchored to the bottom.
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = ScreenUtils.dpToPx(getContext(), 147);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * No ids are listed here. The binding class attaches this method to both the save and cancel
     * buttons, and the switch tells them apart by view id.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_save_btn:
                if (StringUtils.isNotBlank(mDialogEditContent.getText().toString())) {
                    Message message = new Message();
                    message.what = 10006;
                    message.obj = mDialogEditContent.getText().toString();
                    // dismiss runs even when the handler is null, so the entered text is then
                    // dropped.
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    dismiss();
                } else {
                    // Blank input leaves the dialog open, and the toast asks the user to enter a
                    // profession.
                    ToastUtils.showShortToast(getContext(), "请输入您的职业！");
                }
                break;
            case R.id.dialog_edit_cancel_btn:
                dismiss();
                break;
            default:
                break;
        }

    }
}
