/*
 * Shows a profile card built from a BasicUserInfoModel in the arguments. AnchorPersonalPresenter
 * later fills the follow, fan, popularity and reward counts through setAnchorInfo. newInstance
 * packs the arguments. onCreate sets the inherited animation and size fields, preInit creates the
 * presenter, and createContentView inflates the data-binding layout. onActivityCreated fills the
 * views, starts the presenter request and attaches the click handlers. Photo taps and the collect
 * button go to the callback set with setCallback; report and home page are handled here.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.app.boogoo.R;
import com.app.boogoo.activity.AnchorPersonalActivity;
import com.app.boogoo.adapter.PersonalInfoPhotoAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.bean.BasicUserInfoModel;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.databinding.DialogPersonalNewInfoBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.boogoo.mvp.contract.AnchorPersonalContract;
import com.app.boogoo.mvp.presenter.AnchorPersonalPresenter;
import com.app.boogoo.util.SpacesItemDecoration;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;

import java.util.List;

public class DialogPersonalInfoNewFragment extends BaseNewDialogFragment implements AnchorPersonalContract.View {

    /**
     * Only set through setCallback, never looked up from a parent or activity. When it is null,
     * photo and collect taps do nothing.
     */
    private PersonalInfoNewCallback callback;
    private int showType = 0;
    private boolean isPersonalAnchor;
    private PersonalInfoPhotoAdapter photoAdapter;
    private AnchorPersonalContract.Presenter presenter;

    DialogPersonalNewInfoBinding binding;

    BasicUserInfoModel userInfo;
    /**
     * The logged-in user's stored record, used only for the id and token of the anchor info
     * request.
     */
    BasicUserInfoDBModel userDbModel;

    public interface PersonalInfoNewCallback {
        void onPhotoClick(DialogFragment dialogFragment, String[] pics,int position);

        void onContactClick(DialogFragment dialogFragment);
    }

    /**
     * The keys written here must match the ones read back in onActivityCreated(Bundle). userInfo travels as a
     * Serializable.
     */
    public static DialogPersonalInfoNewFragment newInstance(BasicUserInfoModel userInfo, boolean isCollection, int showType, boolean isPersonalAnchor) {
        Bundle bundle = new Bundle();
        DialogPersonalInfoNewFragment dialogPersonalInfoNewFragment = new DialogPersonalInfoNewFragment();
        bundle.putBoolean("isCollection", isCollection);
        bundle.putSerializable("userinfo", userInfo);
        bundle.putInt("showType", showType);
        bundle.putBoolean("isPersonalAnchor", isPersonalAnchor);
        dialogPersonalInfoNewFragment.setArguments(bundle);
        return dialogPersonalInfoNewFragment;
    }

    public void setCallback(PersonalInfoNewCallback callback) {
        this.callback = callback;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_personal_new_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animStyle = R.style.dialog_tran_anim;
        // Leaves a 10 dp margin on each side. For example, if 10 dp is 30 px on a 1080 px screen,
        // the width is 1080 - 60 = 1020 px.
        fixedWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 10f) * 2;
        fixedHeight = ScreenUtils.dpToPx(getActivity(), 450f);
    }

    @Override
    public void preInit() {
        // The presenter gets this view and replies through setAnchorInfo. loadAnchorInfo and
        // onDestroy both depend on it being set.
        presenter = new AnchorPersonalPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Only used when showType is 1.
        boolean isCollection = bundle.getBoolean("isCollection");
        userInfo = (BasicUserInfoModel) bundle.getSerializable("userinfo");
        showType = bundle.getInt("showType", 0);
        isPersonalAnchor = bundle.getBoolean("isPersonalAnchor", false);

        binding.anchorHeadpic.setImageURI(Uri.parse(userInfo.headurl));

        binding.anchorName.setText(userInfo.nickname);
        binding.anchorSign.setText(userInfo.sign);

        binding.anchorIdx.setText("播购号：" + userInfo.idx);
        if (StringUtils.isNotBlank(userInfo.area)) {
            binding.anchorArea.setText(userInfo.area);
        } else {
            // A blank area shows a fixed placeholder text instead of hiding the label.
            binding.anchorArea.setText("火星");
        }

        // Only an exact match of the stored sex text picks the male icon; any other value,
        // including null, gets the female icon.
        if ("男".equals(userInfo.sex)) {
            Drawable drawable = getResources().getDrawable(R.drawable.info_sex_man);
            // setCompoundDrawables uses the drawable's bounds, so they must be set first or the
            // icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.anchorName.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.info_sex_women);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.anchorName.setCompoundDrawables(null, null, drawable, null);
        }

        // 已在主播个人页时禁用主页按钮
        if (isPersonalAnchor) {
            binding.homepageBtn.setEnabled(false);
            binding.homepageBtn.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            binding.homepageBtn.setEnabled(true);
            binding.homepageBtn.setTextColor(getResources().getColor(R.color.color_1f1f1f));
        }

        // All four counters start at 0 until setAnchorInfo replaces them. Each shows the number in
        // a fixed color above a label on a second line.
        binding.followNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + 0 + "</font>" + "<br>" + "关注"));
        binding.fansNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + 0 + "</font>" + "<br>" + "粉丝"));
        binding.popularityNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + 0 + "</font>" + "<br>" + "人气"));
        binding.rewardNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + 0 + "</font>" + "<br>" + "打赏"));

        if (showType == 1) {
            binding.collectionBtn.setVisibility(View.VISIBLE);
            binding.collectionLine.setVisibility(View.VISIBLE);
            // A null fansNum changes only the selected state and leaves the fans counter as it is.
            updateCollectionState(isCollection, null);
        } else {
            binding.collectionBtn.setVisibility(View.GONE);
            binding.collectionLine.setVisibility(View.GONE);
        }

        if (userInfo.pics != null && userInfo.pics.size() > 0) {
            photoAdapter = new PersonalInfoPhotoAdapter();
            // One grid column per photo puts every photo in a single row; three photos give three
            // columns. The size check also keeps the span count at 1 or more, which
            // GridLayoutManager requires.
            binding.photoList.setLayoutManager(new GridLayoutManager(App.appContext, userInfo.pics.size()));
            binding.photoList.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(App.appContext, 3.5f), 0));
            binding.photoList.setAdapter(photoAdapter);
            photoAdapter.setData(userInfo.pics);
            // The adapter reports only a position; showPhotoPreview turns it into the full photo
            // array plus that index.
            photoAdapter.setOnItemClickListener(this::showPhotoPreview);
        }

        // The request starts after the zero counters are written, so a reply overwrites them
        // rather than being overwritten.
        loadAnchorInfo();
        setupWindow();
    }

    void showPhotoPreview(int position) {
        if (callback != null) {
            String[] pics = new String[userInfo.pics.size()];
            for (int i = 0; i < userInfo.pics.size(); i++) {
                pics[i] = userInfo.pics.get(i);
            }
            callback.onPhotoClick(this, pics, position);
        }
    }

    private void setupWindow() {
        // Method references bind the handlers to this instance. Note that collectionBtn is routed
        // to onContactClick.
        binding.closeBtn.setOnClickListener(this::onCloseClick);
        binding.reportBtn.setOnClickListener(this::onReportClick);
        binding.collectionBtn.setOnClickListener(this::onContactClick);
        binding.homepageBtn.setOnClickListener(this::onAnchorPageClick);
    }

    void onCloseClick(View view) {
        dismiss();
    }

    void onReportClick(View view) {
        // Opens the report dialog in this dialog's child fragment manager, for the viewed user's
        // id.
        DialogReportFragment reportFragment = new DialogReportFragment(userInfo.Userid);
        reportFragment.show(getChildFragmentManager(), "");
    }

    void onContactClick(View view) {
        if (callback != null) {
            callback.onContactClick(this);
        }
    }

    void onAnchorPageClick(View view) {
        // The activity receives only a MainListBean carrying the viewed user's id. This dialog is
        // not dismissed here.
        MainListBean listBean = new MainListBean();
        listBean.setUserid(userInfo.Userid);
        ActivityUtils.startActivityWithSerializable(getActivity(), AnchorPersonalActivity.class, listBean);
    }

    private void loadAnchorInfo() {
        // The request needs the logged-in user's id and token; with no stored user, the counters
        // stay at 0.
        userDbModel = BasicUserInfoManager.getInstance().getUserInfo();
        if (userDbModel != null) {
            presenter.getAnchorInfo(userDbModel.userid, userDbModel.token, userInfo.Userid);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // Only the y offset is changed here, to 2 dp converted to pixels, and it is reapplied on
        // every resume.
        params.y = ScreenUtils.dpToPx(getActivity(), 2f);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Tells the presenter the view is going away before the fragment's own teardown.
        presenter.onDestory();
        super.onDestroy();
    }

    /**
     * Called by the host after a collect action. A non-null fansNum, such as "12", also replaces
     * the fans counter.
     */
    public void updateCollectionState (boolean isCollected, String fansNum) {
        if(isCollected) {
            binding.collectionBtn.setSelected(true);
        } else {
            binding.collectionBtn.setSelected(false);
        }
        if (fansNum != null) {
            binding.fansNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + fansNum + "</font>" + "<br>" + "粉丝"));
        }
    }

    @Override
    public void setAnchorRecommendProduct(List<RecommendProductBean> data) {

    }

    @Override
    public void setAnchorInfo(AnchorInfoBean bean) {
        // A null bean leaves the current counters unchanged, whether they are the zeros or an
        // earlier reply.
        if (bean != null) {
            binding.followNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + bean.getFollow() + "</font>" + "<br>" + "关注"));
            binding.fansNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + bean.getFansNum() + "</font>" + "<br>" + "粉丝"));
            binding.popularityNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + bean.getPopularity() + "</font>" + "<br>" + "人气"));
            binding.rewardNum.setText(Html.fromHtml("<font color=\"#1f1f1f\">" + bean.getSendreward() + "</font>" + "<br>" + "打赏"));
        }
    }

    @Override
    public void enterLiveRoom(int pid, List<MainListBean> data) {

    }
}
