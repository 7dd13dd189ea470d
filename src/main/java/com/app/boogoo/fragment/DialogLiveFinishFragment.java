/*
 * Shows a full-screen dialog after a live broadcast ends, with the anchor's avatar, nickname and
 * watcher count from the RoomBean in the arguments. Once the activity is created, the presenter
 * asks whether the current user has already collected this anchor. Its answer arrives through
 * setCollectionStatus, which hides the collection button when the anchor is already collected.
 * Back, from either the button or the hardware key, makes the chat room activity exit its room.
 * The share button opens a DialogNewShareFragment filled from the "LiveEndShare" config entry, and
 * the collection button asks the presenter to collect the anchor.
 */
package com.app.boogoo.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONObject;

public class DialogLiveFinishFragment extends BaseDialogFragment implements CollectionContract.View {

    @BindView(R.id.back_btn)
    Button mBackBtn;
    @BindView(R.id.anchor_headpic)
    SimpleDraweeView mAnchorHeadpic;
    @BindView(R.id.anchor_nickname)
    TextView mAnchorNickname;
    @BindView(R.id.collection_btn)
    ImageButton mCollectionBtn;
    @BindView(R.id.ly_playfinish)
    LinearLayout mLyPlayfinish;
    @BindView(R.id.finish_watcher_num)
    TextView mFinishWatcherNum;

    /**
     * Read from the arguments in onActivityCreated; null before that, and the share and collection
     * clicks rely on it being set.
     */
    RoomBean room;
    /**
     * The logged-in user, loaded in onActivityCreated; its userid and token go into every
     * presenter call.
     */
    private BasicUserInfoDBModel userInfo;
    private CollectionContract.Presenter presenter;

    public DialogLiveFinishFragment() {
    }

    /**
     * Puts the room into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment through the no-argument constructor.
     */
    public DialogLiveFinishFragment(RoomBean room) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("room", room);
        setArguments(bundle);
    }

    /**
     * Both onActivityCreated(Bundle) and onClick use this presenter, so it must exist before either runs.
     */
    @Override
    public void preInit() {
        presenter = new CollectionPresenter(this);
    }

    @Override
    public void setCollectionStatus(boolean isCollection, String name) {
        // true means the anchor is already collected, so the button is hidden; the name argument
        // is not used here.
        if (isCollection) {
            mCollectionBtn.setVisibility(View.GONE);
        } else {
            mCollectionBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent so only the inflated
        // layout shows; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, later replaced by the size
        // set in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(-1, -2);
        View view = inflater.inflate(R.layout.fragment_live_finish, container,
                false);
        ButterKnife.bind(this, view);
        // Returning false from the key listener lets the dialog still handle the key itself, so
        // back both exits the room and closes the dialog.
        getDialog().setOnKeyListener(DialogLiveFinishFragment::handleBackKey);
        return view;
    }

    /**
     * Reacts only to the back key's ACTION_UP, so each press exits the room once instead of on
     * both key down and key up.
     */
    static boolean handleBackKey(DialogInterface dialogInterface, int i,
            KeyEvent keyEvent) {

        Logger.debug("--------keyCode=" + i);
        Logger.debug("--------keycode_back=4");
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (App.chatRoomActivity != null) {
                App.chatRoomActivity.exitRoom();
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        room = (RoomBean) getArguments().getSerializable("room");
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Depends on preInit having created the presenter; the result comes back asynchronously
        // through setCollectionStatus.
        presenter.isCollectioned(userInfo.userid, userInfo.token, room.getUserInfoDBModel().userid);
        mAnchorHeadpic.setImageURI(room.getUserInfoDBModel().headurl);
        mAnchorNickname.setText(room.getUserInfoDBModel().nickname);
        // Concatenating with "" yields a String, so the CharSequence overload of setText is used;
        // if getLiveNum returns an int, passing it directly would select setText(int), which
        // treats the value as a string resource id.
        mFinishWatcherNum.setText(room.getLiveNum() + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to the screen's width and height in pixels so the dialog covers the
        // whole screen, replacing the layout set in onCreateView.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        layoutParams.height = ScreenUtils.getScreenHeight(getActivity());
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.share_btn, R.id.back_btn, R.id.collection_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                // Exits the room before dismissing; with no chat room activity, only the dialog
                // closes.
                if (App.chatRoomActivity != null) {
                    App.chatRoomActivity.exitRoom();
                }
                dismiss();
                break;
            case R.id.share_btn:
                try {
                    // The config value must be a JSON object string; a missing or malformed value
                    // makes the JSONObject construction throw, the catch swallows it, and no share
                    // dialog appears.
                    String jsStr = AppConfigManager.getInstance().getValue("LiveEndShare");
                    JSONObject json = new JSONObject(jsStr);
                    // The share URL is the config Url plus userid and higheruserid, both set to
                    // the current user's id, e.g. Url "u" and user "7" give
                    // "u?userid=7&higheruserid=7"; the cover comes from the room.
                    new DialogNewShareFragment.Builder()
                            .setUserId(room.getUserInfoDBModel().userid)
                            .setType("1")
                            .setTitle(JsonUtils.getString(json, "Title"))
                            .setContent(JsonUtils.getString(json, "Content"))
                            .setContentWxFriend(JsonUtils.getString(json, "ContentWxFriend"))
                            .setContentWb(JsonUtils.getString(json, "ContentWb"))
                            .setUrl(JsonUtils.getString(json, "Url") + "?userid=" + userInfo.userid + "&higheruserid=" + userInfo.userid)
                            .setCoverUrl(room.getConverUrl())
                            .build()
                            .show(getChildFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.collection_btn:
                // Asks the presenter to collect the anchor with the fixed last argument "0"; this
                // method does not change the button itself.
                presenter.collectioned(userInfo.userid, userInfo.token, room.getUserInfoDBModel().userid, "0");
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
