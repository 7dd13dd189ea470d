/*
 * Live-broadcast screen for the anchor. It inflates its layout, binds the close, camera, beauty,
 * background and head views, and forwards their clicks to the callback inherited from
 * BaseLiveFragment. The root view is kept in a field so getContentView can return it after
 * onCreateView has run.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseLiveFragment;
import com.app.boogoo.util.KeyboardUtils;
import com.app.boogoo.widget.PeriscopeLayout;

public class AnchorLiveFragment extends BaseLiveFragment {
    private View rootView;

    @BindView(R.id.close_btn)
    ImageView mCloseBtn;
    @BindView(R.id.PeriscopeLayout)
    PeriscopeLayout mPeriscopeLayout;

    /**
     * Values passed here live only in this instance; a fragment rebuilt by the system goes through
     * the no-argument constructor below instead.
     */
    @SuppressLint("ValidFragment")
    public AnchorLiveFragment(BasicUserInfoDBModel basicUserInfo, RoomBean room) {
        super(basicUserInfo, room);
    }

    public AnchorLiveFragment() {
        super();
    }

    @Override
    public View getContentView() {
        // Returns null until onCreateView has inflated the layout.
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anchor_live, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({
            R.id.close_btn,
            R.id.lens_reversal_btn,
            R.id.beauty_btn,
            R.id.ly_main,
            R.id.img_head
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_main:
                // Tapping the background hides the soft keyboard opened for mTextMsg, a field from
                // the base class.
                KeyboardUtils.hideKeyboard(mTextMsg, getActivity());
                break;
            // Closing passes the value 1 to closeLive and does nothing when no callback is set.
            case R.id.close_btn://结束直播
                if (callback != null)
                    callback.closeLive(1);
                break;
            case R.id.lens_reversal_btn: // 翻转摄像头
                callback.switchCamera();
                break;
            case R.id.beauty_btn:// 美颜
                callback.toggleBeauty();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
