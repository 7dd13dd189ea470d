/*
 * Shows a fixed-size centered tip dialog with a close button and an action button. ButterKnife
 * binds the dialog's views into its fields when the content view is inflated. onCreate sets the
 * inherited size, gravity and animStyle values, onActivityCreated wires the two buttons once the
 * views exist, and onDestroyView releases the bindings. Both clicks close the dialog, and only the
 * action button then passes the click on to the listener given to the constructor.
 */
package com.app.boogoo.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.boogoo.R;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.libcommon.util.ScreenUtils;

public class AuthenticationTipsDialog extends BaseNewDialogFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.tips_img)
    ImageView mTipsImg;
    @BindView(R.id.tips_text)
    TextView mTipsText;
    @BindView(R.id.authentication_btn)
    Button mAuthenticationBtn;
    /**
     * Holds the binding made in createContentView; onDestroyView unbinds it, which sets the five
     * bound view fields back to null.
     */
    Unbinder unbinder;

    private View.OnClickListener clickListener;

    /**
     * The listener may be null; the action button then only calls dismiss().
     */
    public AuthenticationTipsDialog(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * With this constructor clickListener stays null, so the action button only dismisses.
     */
    public AuthenticationTipsDialog() {
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authentication, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is the screen width less a 41dp margin on each side: if 41dp is 123px on a 1080px
        // screen, the width is 1080 - 246 = 834px. Height is a fixed 293dp.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 41.0F) * 2;
        fixedHeight = ScreenUtils.dpToPx(getContext(), 293.0F);
        gravity = Gravity.CENTER;
        animStyle = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bound fields are already filled here, because createContentView ran ButterKnife.bind
        // before this callback.
        mCloseBtn.setOnClickListener(this::onCloseClicked);
        mAuthenticationBtn.setOnClickListener(this::onActionClicked);
    }

    void onCloseClicked(View view) {
        dismiss();
    }

    void onActionClicked(View view) {
        // dismiss() runs before the listener, so the listener is called after it.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, and a second unbind would throw because the
        // binder has already cleared its target.
        unbinder.unbind();
    }


}
