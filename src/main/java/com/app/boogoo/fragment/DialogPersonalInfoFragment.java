/*
 * Shows a centered profile dialog built from a BasicUserInfoModel passed in the arguments, and
 * hands avatar, collect and shop taps to a PersonalInfoCallback. onCreateView inflates the layout,
 * binds the views and prepares the window. onActivityCreated then finds the callback, reads the
 * 'userinfo', 'isCollection' and 'showType' arguments and fills the views. onResume fixes the size
 * at 300 by 340 dp. The collect button appears only when showType is 1, and the host can refresh
 * it later through updateCollectionButton.
 */
package com.app.boogoo.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.bean.BasicUserInfoModel;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogPersonalInfoFragment extends DialogFragment {

    @BindView(R.id.close_btn)
    ImageButton mCloseBtn;
    @BindView(R.id.anchor_headpic)
    SimpleDraweeView mAnchorHeadpic;
    @BindView(R.id.anchor_name)
    TextView mAnchorName;
    @BindView(R.id.anchor_area)
    TextView mAnchorArea;
    @BindView(R.id.anchor_idx)
    TextView mAnchorIdx;
    @BindView(R.id.anchor_sign)
    TextView mAnchorSign;
    @BindView(R.id.collection_btn)
    TextView mCollectionBtn;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.shop_btn)
    TextView mShopBtn;

    /**
     * Found in onActivityCreated. It stays null when neither the parent fragment nor the activity
     * implements PersonalInfoCallback, and then avatar, collect and shop taps do nothing.
     */
    private PersonalInfoCallback callback;
    /**
     * A value of 1 shows the collect button and its divider; any other value hides both. It
     * defaults to 0 when the argument is absent.
     */
    private int showType = 0;

    BasicUserInfoModel userInfo;

    public interface PersonalInfoCallback {
        void onCollectionClick(DialogFragment dialogFragment);
        void onShopClick(DialogFragment dialogFragment);
        void onPicsClick(DialogFragment dialogFragment, String[] pics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_personal_info, container, false);
        ButterKnife.bind(this, view);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_scale_anim);

        // Replaced by the fixed 300 by 340 dp size that onResume writes.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent fragment is checked first, so a dialog shown from a child fragment manager
        // reports to that fragment even if the activity also implements the interface.
        if (getParentFragment() instanceof PersonalInfoCallback) {
            callback = (PersonalInfoCallback) getParentFragment();
        } else if (getActivity() instanceof PersonalInfoCallback) {
            callback = (PersonalInfoCallback) getActivity();
        }
        // Expects arguments that hold a BasicUserInfoModel under 'userinfo'; every view fill below
        // reads from it.
        Bundle bundle = getArguments();
        boolean isCollection = bundle.getBoolean("isCollection");
        userInfo = (BasicUserInfoModel)bundle.getSerializable("userinfo");
        showType = bundle.getInt("showType",0);

        mAnchorHeadpic.setImageURI(userInfo.headurl);

        mAnchorName.setText(userInfo.nickname);
        mAnchorSign.setText(userInfo.sign);

        if(StringUtils.isNotBlank(userInfo.area)) {
            mAnchorArea.setText(userInfo.area);
        } else {
            // INVISIBLE keeps the label's space, so the layout around it does not shift when the
            // area is blank.
            mAnchorArea.setVisibility(View.INVISIBLE);
        }

        mAnchorIdx.setText("播购号:"+userInfo.idx);
        if(showType == 1) {
            mCollectionBtn.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            // The starting state comes from the 'isCollection' argument; later changes come
            // through updateCollectionButton.
            updateCollectionButton(isCollection);
        } else {
            mCollectionBtn.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        getDialog().getWindow().setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Applied on every resume, overriding the MATCH_PARENT width from setLayout.
        params.width = ScreenUtils.dpToPx(getActivity(), 300);
        params.height = ScreenUtils.dpToPx(getActivity(), 340);
        getDialog().getWindow().setAttributes(params);

    }

    @OnClick({R.id.close_btn, R.id.anchor_headpic, R.id.collection_btn, R.id.shop_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                // Closing is handled here; the other three ids need the callback.
                dismiss();
                break;
            case R.id.anchor_headpic:
                if(callback != null) {
                    // Copies the photo list into a new array in the same order, so three URLs
                    // become a three-element array for the callback.
                    String[] pics = new String[userInfo.pics.size()];
                    for(int i = 0; i < userInfo.pics.size(); i++) {
                        pics[i] = userInfo.pics.get(i);
                    }
                    callback.onPicsClick(this,pics);
                }
                break;
            case R.id.collection_btn:
                if(callback != null) {
                    callback.onCollectionClick(this);
                }
                break;
            case R.id.shop_btn:
                if(callback != null) {
                    callback.onShopClick(this);
                }
                break;
        }

    }

    /**
     * Writes mCollectionBtn, so it must run only after the views are bound; it switches the label
     * and text color between the collected and normal states.
     */
    public void updateCollectionButton (boolean isCollected) {
        if(isCollected) {
            mCollectionBtn.setText(getString(R.string.collection_btn_selected));
            mCollectionBtn.setTextColor(0xffd12c4a);
        } else {
            mCollectionBtn.setText(getString(R.string.collection_btn_normal));
            mCollectionBtn.setTextColor(0xff262627);
        }

    }

}
