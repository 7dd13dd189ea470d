/*
 * Base for live-room screens. It restores the anchor and room from the arguments, binds the shared
 * views, and wires up chat input, sharing, the purchase list, the audience strip, like hearts and
 * two gift banners. Gifts wait in gift_models and are shown through a small banner and a big
 * banner; each banner's animation listeners chain fade-in, count ticking and fade-out, then take
 * the next queued gift. A global-layout listener detects the keyboard and posts messages to
 * onMessage, which resizes the main layout and swaps the input bar with the bottom bar. Subclasses
 * supply the view through getContentView, and the host activity must implement ShopCarCallback,
 * which receives outgoing chat text.
 */
package com.app.boogoo.fragment.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.BuyInfoAdapter;
import com.app.boogoo.adapter.ChatLineAdapter;
import com.app.boogoo.adapter.OnlineListAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.BuyInfoBean;
import com.app.boogoo.bean.GiftAnimationModel;
import com.app.boogoo.bean.OnlineListModel;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogNewShareFragment;
import com.app.boogoo.fragment.callback.ShopCarCallback;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.BinarySearchUtils;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.KeyboardUtils;
import com.app.boogoo.util.TextFilter;
import com.app.boogoo.widget.PeriscopeLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.util.Cocos2dxGift;
import org.json.JSONObject;

/**
 * Subclasses must return from getContentView a view that holds every id bound below, because
 * ButterKnife.bind in onActivityCreated looks each required binding up in that view.
 */
public abstract class BaseLiveFragment extends BaseFragment {

    /**
     * Static, so every instance shares it; it guards the inserts in setOnlineList, the removal on
     * a leave notice and the scan in indexOfViewer.
     */
    public static final Object LOCK = new Object();
    /**
     * Broadcasting user. It is set by the two-argument constructor and replaced from the arguments
     * in onActivityCreated, then compared by userid with selfInfo to tell whether the current user
     * is the anchor.
     */
    protected BasicUserInfoDBModel anchorInfo;
    protected RoomBean room;
    /**
     * The logged-in user, read from BasicUserInfoManager in onActivityCreated; every method that
     * compares userids depends on that having run.
     */
    protected BasicUserInfoDBModel selfInfo;
    /**
     * Host activity cast in onAttach; sendMessage hands it the filtered chat text together with
     * isAnchorChat.
     */
    protected ShopCarCallback callback;
    protected boolean isLiveEnd = false;
    /**
     * Views of the big gift banner: sender name, sender head, gift image, and two count labels
     * that animateGiftCount steps together.
     */
    @BindView(R.id.numText)
    TextView numText;
    @BindView(R.id.txt_from_user)
    TextView txt_from_user;
    @BindView(R.id.gif_img_head)
    SimpleDraweeView gif_img_head;
    @BindView(R.id.imageView)
    SimpleDraweeView imageView;
    @BindView(R.id.ly_gift_view)
    RelativeLayout ly_gift_view;
    @BindView(R.id.numText1)
    TextView numText1;
    /**
     * The same set of views for the small gift banner, driven by the Small animations and
     * animateSmallGiftCount.
     */
    @BindView(R.id.numText_s)
    TextView numText_s;
    @BindView(R.id.txt_from_user_s)
    TextView txt_from_user_s;
    @BindView(R.id.gif_img_head_s)
    SimpleDraweeView gif_img_head_s;
    @BindView(R.id.imageView_s)
    SimpleDraweeView imageView_s;
    @BindView(R.id.ly_gift_view_s)
    RelativeLayout ly_gift_view_s;
    @BindView(R.id.numText1_s)
    TextView numText1_s;
    /**
     * Container that receives the Cocos2d-x surface added by initCocosView; hideGiftView and
     * showGiftView toggle its visibility.
     */
    @BindView(R.id.ViewgiftLayout)
    LinearLayout ViewgiftLayout;
    /**
     * Main layout whose height onMessage shrinks by the keyboard height and later restores to the
     * full display height.
     */
    @BindView(R.id.lymain)
    LinearLayout mLyMain;
    @BindView(R.id.imgHead)
    protected SimpleDraweeView mImgHead;
    @BindView(R.id.nickname)
    TextView mNickame;
    /**
     * Shows anchorInfo.fansNum, or "0" when that is empty.
     */
    @BindView(R.id.videoLive)
    protected TextView mLiveArea;
    @BindView(R.id.follow_tv)
    TextView mFollowTextView;
    @BindView(R.id.btnChat)
    ImageButton mChatBtn;
    @BindView(R.id.btnShare)
    ImageButton mShareBtn;
    /**
     * Receives one addHeart call per like posted by sendLikes.
     */
    @BindView(R.id.clView)
    protected PeriscopeLayout mLoveLayout;
    @BindView(R.id.btnSend)
    Button mBtnSend;
    @BindView(R.id.chat_list)
    ListView mListView;
    @BindView(R.id.buy_list)
    ListView mBuyinfoList;
    @BindView(R.id.inputMsg)
    protected EditText mTextMsg;
    /**
     * The input bar and the bottom toolbar are shown alternately; showInputPanel and the keyboard
     * messages show one and hide the other.
     */
    @BindView(R.id.ll_send_message)
    LinearLayout mSendMessageLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLayout;
    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    /**
     * The scroll window is sized to at most five avatars while the grid inside it is sized to the
     * whole list, so extra avatars scroll horizontally.
     */
    @BindView(R.id.aueince_hsv)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.audience_gv)
    GridView mAudienceGridView;
    @BindView(R.id.text_people_watcher)
    TextView mAudiencePeopleCount;
    
    /**
     * Message codes posted by layoutListener and handled by onMessage; the shown message carries
     * the keyboard height in obj.
     */
    private final int keyboardShownWhat = 14;
    private final int keyboardHiddenWhat = 12;
    private View contentView;
    /**
     * Passed with each message to callback.setShopChecked; it keeps its false default within this
     * class.
     */
    private boolean isAnchorChat = false;
    private boolean isLiked = false;
    /**
     * Like throttle: it is false while a CountDownThrottle runs, so sendLikes ignores calls for
     * about two seconds after one starts.
     */
    private boolean canLike = true;
    private CountDownThrottle likeTimer;
    private BuyInfoAdapter buyInfoAdapter;
    private ChatLineAdapter chatAdapter;
    private OnlineListAdapter audienceAdapter;
    /**
     * Sorted audience list shown by audienceAdapter; setOnlineList rebuilds it and onOnlineNotice
     * patches it for each join or leave.
     */
    private List<OnlineListModel> onlineList = new ArrayList<>();
    private List<OnlineListModel> pendingOnlineList = new ArrayList<>();
    // gift预览相关
    private ArrayList<GiftAnimationModel> gift_models = new ArrayList<>();
    /**
     * Gift currently on the big banner; the fadeInAnim end listener reads it to start the count.
     */
    private GiftAnimationModel currentGift;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;
    private Animation fadeIn2Anim;
    private Animation thePinAnim;
    /**
     * True from the moment playGift takes the big banner until its thePinAnim ends; together with
     * isSmallGiftPlaying it decides whether a queued gift can start.
     */
    private boolean isBigGiftPlaying = false;
    private Animation fadeInAnimSmall;
    private Animation fadeOutAnimSmall;
    private Animation fadeIn2AnimSmall;
    private Animation thePinAnimSmall;
    private boolean isSmallGiftPlaying = false;
    private GiftAnimationModel currentGiftSmall;
    /**
     * Holds the Cocos2d-x view; initCocosView creates it, and hideGiftView and showGiftView pause
     * and resume it.
     */
    private org.cocos2dx.lib.util.Cocos2dxViewHelper cocosHelper;
    private Cocos2dxGift cocosGift;
    
    public BaseLiveFragment() {
    }
    
    /**
     * The adapters are created only here. The no-argument constructor, used when the system
     * restores the fragment, leaves them unset; anchorInfo and room then come from the arguments.
     */
    public BaseLiveFragment(BasicUserInfoDBModel dbUserModel, RoomBean room) {
        // The values are kept in the arguments as well as the fields, because onActivityCreated
        // reloads them from the arguments.
        anchorInfo = dbUserModel;
        this.room = room;
        Bundle bundle = new Bundle();
        bundle.putSerializable("anchorInfo", dbUserModel);
        bundle.putSerializable("room", room);
        setArguments(bundle);
        buyInfoAdapter = new BuyInfoAdapter();
        // The chat adapter is built with the room passed in here.
        chatAdapter = new ChatLineAdapter(room);
        chatAdapter.setListener(new ChatLineAdapter.ChatLineListener() {
            
        });
    }
    
    @Override
    public void preInit() {
        
    }

    // attached to its activity and not being removed: only then are the views and the activity there to use
    public boolean isActive() {
        // Background threads and posted runnables check this before touching views or
        // getActivity().
        return isAdded() && !isRemoving();
    }
    
    /**
     *  设置直播间公共部分
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is dereferenced without a check, so the arguments must be set before this
        // point; the values read here replace the constructor's values.
        anchorInfo = (BasicUserInfoDBModel) getArguments().getSerializable("anchorInfo");
        room = (RoomBean) getArguments().getSerializable("room");
        
        selfInfo = BasicUserInfoManager.getInstance().getUserInfo();
        contentView = getContentView();
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this, contentView);
        bindUserInfo(anchorInfo);
        // Adds the Cocos surface to ViewgiftLayout, so it needs the binding above.
        initCocosView();
        // When the fragment was built by the no-argument constructor, the adapters are null here;
        // refreshChatList and addBuyInfo check for that before updating.
        mBuyinfoList.setAdapter(buyInfoAdapter);
        mListView.setAdapter(chatAdapter);
        mChatBtn.setOnClickListener(this::showInputPanel);
        // Pads the root by the status bar height, at the top on API 21 and up and at the bottom
        // below that.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        //  沉浸式导航栏，目前只需要适配5.0以上的
        if (Build.VERSION.SDK_INT >= 21) {
            mRootView.setPadding(0, statusBarHeight, 0, 0);
        } else {
            mRootView.setPadding(0, 0, 0, statusBarHeight);
        }
        
        if (StringUtils.isNotEmpty(anchorInfo.fansNum)) {
            mLiveArea.setText(anchorInfo.fansNum);
        } else {
            mLiveArea.setText("0");
        }
        
        // Together with the layout listener this sets up keyboard handling; layoutListener watches
        // changes in the visible frame to detect the keyboard.
        mTextMsg.addTextChangedListener(textWatcher);
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        mTextMsg.setOnEditorActionListener(this::handleEditorAction);
        mBtnSend.setOnClickListener(this::onSendClick);
        
        // Each animation resource is loaded twice, so the big and small banners own separate
        // instances and one banner's listeners never fire for the other.
        fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_anim);
        fadeIn2Anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade2_in_anim);
        fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_anim);
        thePinAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.thepinanim);
        fadeInAnimSmall = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_anim);
        fadeIn2AnimSmall = AnimationUtils.loadAnimation(getActivity(), R.anim.fade2_in_anim);
        fadeOutAnimSmall = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_anim);
        thePinAnimSmall = AnimationUtils.loadAnimation(getActivity(), R.anim.thepinanim);
        // Big banner chain: fade-in resets both labels to x1; its end shows numText with
        // thePinAnim and starts the count thread for currentGift.
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BaseLiveFragment.this.numText.setText("x1");
                BaseLiveFragment.this.numText1.setText("x1");
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // The null check keeps the chain from starting the pin animation if that animation
                // has not been loaded.
                if (BaseLiveFragment.this.thePinAnim != null) {
                    BaseLiveFragment.this.numText.setVisibility(View.VISIBLE);
                    BaseLiveFragment.this.numText.startAnimation(BaseLiveFragment.this.thePinAnim);
                    BaseLiveFragment.this.animateGiftCount(currentGift);
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
        // Runs each time a thePinAnim run ends, including the runs that animateGiftCount restarts
        // on each count tick.
        thePinAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // animation ends
                if (BaseLiveFragment.this.ly_gift_view != null && BaseLiveFragment.this.fadeOutAnim != null) {
                    // Fades the banner out and marks it free before dequeuing, so playGift sees
                    // this banner as available.
                    BaseLiveFragment.this.ly_gift_view.startAnimation(BaseLiveFragment.this.fadeOutAnim);
                    BaseLiveFragment.this.isBigGiftPlaying = false;
                    // Taking the queue head here lets a gift that waited behind two busy banners
                    // start once this one frees; playGift chooses the idle banner, small first.
                    try {
                        if (BaseLiveFragment.this.gift_models.size() > 0) {
                            playGift(gift_models.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
        
        // The small banner chain mirrors the big one, using the Small animations and
        // currentGiftSmall.
        fadeInAnimSmall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                BaseLiveFragment.this.numText_s.setText("x1");
                BaseLiveFragment.this.numText1_s.setText("x1");
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                if (BaseLiveFragment.this.thePinAnimSmall != null) {
                    BaseLiveFragment.this.numText_s.setVisibility(View.VISIBLE);
                    BaseLiveFragment.this.numText_s.startAnimation(BaseLiveFragment.this.thePinAnimSmall);
                    BaseLiveFragment.this.animateSmallGiftCount(currentGiftSmall);
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
        thePinAnimSmall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // animation ends
                if (BaseLiveFragment.this.ly_gift_view_s != null && BaseLiveFragment.this.fadeOutAnimSmall != null) {
                    BaseLiveFragment.this.ly_gift_view_s.startAnimation(BaseLiveFragment.this.fadeOutAnimSmall);
                    // Marks the small banner free before dequeuing, so playGift can put the next
                    // gift on it.
                    BaseLiveFragment.this.isSmallGiftPlaying = false;
                    try {
                        if (BaseLiveFragment.this.gift_models.size() > 0) {
                            playGift(gift_models.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            
            }
        });
        
        // Chooses the anchor or viewer share template from AppConfigManager by comparing userids,
        // parses it as JSON and opens the share dialog.
        mShareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareObj;
                if (anchorInfo.userid.equals(selfInfo.userid)) {
                    shareObj = AppConfigManager.getInstance().getValue("AnchorLiveingShare");
                } else {
                    shareObj = AppConfigManager.getInstance().getValue("LiveingShare");
                }
                
                try {
                    // Any parse failure ends in the catch below, which only prints the stack
                    // trace, and no dialog appears.
                    JSONObject shareObject = new JSONObject(shareObj);
                    // The share URL gets the anchor id and the sharer's id appended after a "?",
                    // so the result is well formed only if Url has no query of its own.
                    new DialogNewShareFragment.Builder()
                            .setUserId(anchorInfo.userid)
                            .setType("1")
                            .setTitle(JsonUtils.getString(shareObject, "Title"))
                            .setContent(JsonUtils.getString(shareObject, "Content"))
                            .setContentWxFriend(JsonUtils.getString(shareObject, "ContentWxFriend"))
                            .setContentWb(JsonUtils.getString(shareObject, "ContentWb"))
                            .setUrl(JsonUtils.getString(shareObject, "Url") +
                               "?userid=" + anchorInfo.userid + "&hightuserid=" + selfInfo.userid)
                            .setCoverUrl(room.getConverUrl())
                            .build()
                            .show(getFragmentManager(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens the tapped purchase entry's url in WebViewActivity; entries with a null or empty
        // url do nothing.
        mBuyinfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BuyInfoBean bean = (BuyInfoBean) mBuyinfoList.getItemAtPosition(position);
                if (bean != null && StringUtils.isNotEmpty(bean.url)) {
                    WebViewParam item = new WebViewParam();
                    // The anchor id is appended twice with "&", which relies on appendUserInfo
                    // returning a url that already has a query; for example, anchor 42 adds
                    // &anchorid=42&entertype=3&enterid=42.
                    item.setUrl(AppUtils.appendUserInfo(bean.url) + "&anchorid=" + anchorInfo.userid + "&entertype=3&enterid=" + anchorInfo.userid);
                    ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, item);
                }
            }
        });
        // When scrolling stops, snaps the purchase list to whole items: if more than half of the
        // top item is scrolled off, it scrolls on to the next item; otherwise it scrolls back to
        // show this item fully.
        mBuyinfoList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    view.getFirstVisiblePosition();
                    View firstVisibleView = view.getChildAt(0);
                    // Example: for a 100 px item whose top is at -60, scrollYHead is 60, which is
                    // over 50, so the list scrolls 40 px forward; with the top at -30 it scrolls
                    // by -30.
                    final int itemHeight = firstVisibleView.getHeight();
                    final int scrollYHead = -firstVisibleView.getTop();
                    if (scrollYHead > itemHeight / 2) {
                        // Posted so the smooth scroll starts after the idle-state callback has
                        // returned, taking 200 ms.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.smoothScrollBy(itemHeight - scrollYHead, 200);
                            }
                        });
                    } else {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                view.smoothScrollBy(-scrollYHead, 200);
                            }
                        });
                    }
                }
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            
            }
        });
    }
    
    @Override
    public abstract View getContentView();
    
    /**
     * Shows the input bar in place of the bottom bar, focuses the text field and opens the
     * keyboard; layoutListener then reports the keyboard through keyboardShownWhat.
     */
    void showInputPanel(View view) {
        mSendMessageLayout.setVisibility(View.VISIBLE);
        mTextMsg.setFocusable(true);
        mTextMsg.setFocusableInTouchMode(true);
        mTextMsg.requestFocus();
        mBottomLayout.setVisibility(View.GONE);
        KeyboardUtils.showKeyboard(mTextMsg, getActivity());
    }
    
    /**
     * Only IME_ACTION_SEND is consumed; returning false for other actions leaves them to the
     * default handling.
     */
    boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handle = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage();
            handle = true;
        }
        return handle;
    }
    
    void onSendClick(View view) {
        sendMessage();
    }
    
    private void bindUserInfo(BasicUserInfoDBModel dbUserModel) {
        // A null model leaves the head image and nickname unchanged.
        if (null != dbUserModel) {
            mImgHead.setImageURI(dbUserModel.headurl);
            mNickame.setText(dbUserModel.nickname);
        }
    }
    
    /**
     * Filters non-empty text through TextFilter and hands it to the host callback, clearing the
     * field only on that path; empty input or an inactive fragment shows the please-input toast
     * instead.
     */
    private void sendMessage() {
        if (mTextMsg.getText().length() > 0 && isActive()) {
            String message = mTextMsg.getText().toString();
            message = TextFilter.filter(message);
            callback.setShopChecked(message, isAnchorChat);
            mTextMsg.setText("");
        } else {
            ToastUtils.showShortToast(getActivity(), getActivity().getString(R.string.please_input));
        }
    }
    
    /**
     * Pushes the application-wide App.chatLines into the adapter and scrolls to the newest line,
     * but only when there are more than one.
     */
    public void refreshChatList() {
        if (isActive() && chatAdapter != null) {
            LogUtils.debug("TAG", "tag=" + App.chatLines.size());
            chatAdapter.setItems(App.chatLines);
            if (chatAdapter.getCount() > 1) mListView.setSelection(chatAdapter.getCount() - 1);
        }
    }
    
    /**
     * Rebuilds the sorted audience list without the anchor and the current user, then pins the
     * current user at index 0 unless they are the anchor, and finally resizes the strip.
     */
    public void setOnlineList(List<OnlineListModel> modelList) {
        onlineList.clear();
        for (OnlineListModel m : modelList) {
            synchronized (LOCK) {
                String viewerId = String.valueOf(m.uid);
                if (viewerId.equals(anchorInfo.userid) || viewerId.equals(selfInfo.userid)) continue;
                // BinarySearchUtils returns an insert position within 0..size, so each model added
                // keeps onlineList in its sorted order.
                int insertionIndex = BinarySearchUtils.findInsertIndex(onlineList, 0, onlineList.size(), m);
                onlineList.add(insertionIndex, m);
            }
        }
        
        if (!anchorInfo.userid.equals(selfInfo.userid)) {
            OnlineListModel onlineListModel = new OnlineListModel();
            // Integer.parseInt throws NumberFormatException if selfInfo.userid is not numeric.
            onlineListModel.uid = Integer.parseInt(selfInfo.userid);
            onlineListModel.role = selfInfo.role;
            onlineListModel.headphoto = selfInfo.headurl;
            onlineListModel.isv = selfInfo.isv;
            onlineListModel.name = selfInfo.nickname;
            // sex becomes 0 when selfInfo.sex equals "男生" and 1 for any other value.
            onlineListModel.sex = Integer.parseInt(selfInfo.sex.equals("男生") ? "0" : "1");
            onlineList.add(0, onlineListModel);
        }
        
        int count = onlineList.size();
        // The visible strip is capped at five avatars.
        count = count > 5 ? 5 : count;
    
        //  重新布局一下，背景采用布局来实现
        DisplayMetrics dm = ScreenUtils.getWindowMetrics(getActivity());
        if (null != dm) {
            //  设置HorizontalScrollView 的宽度
            int width = (int) (count * 34 * dm.density);
            RelativeLayout.LayoutParams hsvParms = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            mHorizontalScrollView.setLayoutParams(hsvParms);
            
            //  设置 GridView 的宽度
            int allWidth = (int) (onlineList.size() * 34 * dm.density);//  34加上GridView的间隙,
            int itemWidth = (int) (30 * dm.density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            if (onlineList.size() > 0) {
                // This count includes the pinned current user.
                mAudiencePeopleCount.setText(String.valueOf(onlineList.size()) + "人观看");
                mAudiencePeopleCount.setVisibility(View.VISIBLE);
            } else {
                mAudiencePeopleCount.setVisibility(View.GONE);
            }
    
    
            mAudienceGridView.setLayoutParams(params);
            // 设置列宽
            mAudienceGridView.setColumnWidth(itemWidth);
            // 设置拉伸模式
            mAudienceGridView.setStretchMode(GridView.NO_STRETCH);
            // 设置格子数目
            mAudienceGridView.setNumColumns(onlineList.size());
            // 设置水平间距
            mAudienceGridView.setHorizontalSpacing(ScreenUtils.dpToPx(getContext(), 5.0F));
            // A fresh adapter is made on every call, and onOnlineNotice later updates this same
            // instance.
            audienceAdapter = new OnlineListAdapter(getActivity());
            audienceAdapter.setItems(onlineList);
            mAudienceGridView.setAdapter(audienceAdapter);
        }
    }
    
    /**
     * Applies one notice, a join when kind is 0 and a leave for any other kind, to onlineList,
     * then sizes the strip and the label from the server's online total rather than the list size.
     */
    public void onOnlineNotice(final OnlineListModel.OnlineNotice onlineNotice) {
        final int onlineCount = onlineNotice.online;
        // Notices about the anchor are ignored entirely.
        if (!String.valueOf(onlineNotice.user.uid).equals(anchorInfo.userid)) {
            int index = indexOfViewer(onlineNotice.user.uid, onlineList);
            if (onlineNotice.kind == 0) {
                if (!anchorInfo.userid.equals(String.valueOf(onlineNotice.user.uid))) {
                    // A joining viewer who is already present is removed first, so a repeated join
                    // leaves one entry, re-inserted at its sorted position.
                    if (index >= 0) onlineList.remove(index);
                    int insertionIndex = BinarySearchUtils.findInsertIndex(onlineList, 0, onlineList.size(), onlineNotice.user);
                    onlineList.add(insertionIndex, onlineNotice.user);
                }
            } else {
                if (index >= 0) {
                    synchronized (LOCK) {
                        onlineList.remove(index);
                    }
                }
            }
            LogUtils.debug("TAG", "onlineCount=" + onlineCount);
            
            // The strip uses onlineCount capped at 6, minus one below. For example, online 9 gives
            // 6 - 1 = 5 avatars wide and online 3 gives 2.
            int avatarCount = onlineCount > 5 ? 6 : onlineCount;
            if (isActive()) {
                DisplayMetrics dm = ScreenUtils.getWindowMetrics(getActivity());
                if (null != dm) {
                    //  设置HorizontalScrollView 的宽度
                    avatarCount = avatarCount - 1;
                    int width = (int) (avatarCount * 34 * dm.density);
                    RelativeLayout.LayoutParams hsvParms = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
                    mHorizontalScrollView.setLayoutParams(hsvParms);
                    //  设置GridView宽度
                    int allWidth = (int) (onlineCount * 34 * dm.density);//  34加上GridView的间隙
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    mAudienceGridView.setLayoutParams(params);
                }
                mAudienceGridView.setNumColumns(onlineCount);
                // The label shows onlineCount - 1, so a total of 1 or less hides it.
                if ((onlineCount - 1) > 0) {
                    mAudiencePeopleCount.setText(String.valueOf(onlineCount - 1) + "人观看");
                    mAudiencePeopleCount.setVisibility(View.VISIBLE);
                } else {
                    mAudiencePeopleCount.setVisibility(View.GONE);
                }
                
                // The adapter update is posted to the UI thread; audienceAdapter exists only after
                // setOnlineList has run once.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (audienceAdapter != null) {
                            audienceAdapter.setItems(onlineList);
                        }
                    }
                });
            }
        }
    }
    
    /**
     * Scans linearly by uid and returns the first matching index, or -1 when there is none; it
     * holds both the instance monitor and LOCK while scanning.
     */
    private synchronized int indexOfViewer(final int uid, List<OnlineListModel> onlineList) {
        synchronized (LOCK) {
            final int count = onlineList.size();
            for (int i = 0; i < count; i++) {
                OnlineListModel m = onlineList.get(i);
                if (m != null && uid == m.uid) {
                    return i;
                }
            }
            return -1;
        }
    }
    
    /**
     * Accepted only while no throttle runs. The first accepted call starts a 2 s throttle, and a
     * background thread adds count hearts 200 ms apart, each also raising ChatRoomActivity's like
     * count on the UI thread.
     */
    public void sendLikes(final int count) {
        if (canLike) {
            if (likeTimer == null) {
                // Example: sendLikes(3) shows hearts at about 200, 400 and 600 ms, and another
                // call within the following 2 s is ignored.
                likeTimer = new CountDownThrottle(2000, 200);
                likeTimer.start();
            }
            
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < count; i++) {
                                Thread.sleep(200);
                                // Checked for each heart, so nothing is posted while the fragment
                                // is detached or being removed.
                                if (isActive()) {
                                    BaseLiveFragment.this.getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            isLiked = true;
                                            if (mLoveLayout != null) {
                                                mLoveLayout.addHeart();
                                                // 增加点赞数
                                                if (ChatRoomActivity.instance != null) {
                                                    ChatRoomActivity.instance.setLikenum(ChatRoomActivity.instance.getLikenum() + 1);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * CountDownTimer that keeps canLike false from construction until onFinish, then clears
     * likeTimer so the next sendLikes call builds a new one.
     */
    private class CountDownThrottle extends CountDownTimer {
        
        public CountDownThrottle(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            canLike = false;
        }
        
        @Override
        public void onTick(long l) {
            canLike = false;
        }
        
        @Override
        public void onFinish() {
            canLike = true;
            // Setting likeTimer to null is what lets sendLikes create and start the next throttle.
            likeTimer.cancel();
            likeTimer = null;
        }
    }
    
    /**
     * 添加礼物图片
     */
    public void addGift(GiftAnimationModel gift) {
        // Queues the gift, then starts the head of the queue unless more than two gifts are
        // waiting or both banners are busy; gifts left queued are started by the banner listeners
        // as banners free up.
        gift_models.add(gift);
        // Example: with both banners idle, the first gift takes the small banner, a second takes
        // the big one, and a third stays queued until a thePinAnim end dequeues it.
        if (gift_models.size() > 2 || (isBigGiftPlaying && isSmallGiftPlaying)) {
            return;
        } else {
            playGift(gift_models.get(0));
        }
    }
    
    /**
     * 撸礼物
     */
    private void playGift(GiftAnimationModel giftAnimationModel) {
        // Takes the small banner first and the big banner only when the small one is busy; when
        // both are busy the call does nothing and the gift stays queued.
        if (!isSmallGiftPlaying) {
            // small
            isSmallGiftPlaying = true;
            ly_gift_view_s.setVisibility(View.VISIBLE);
            ly_gift_view_s.startAnimation(fadeInAnimSmall);
            if (giftAnimationModel.giftmodel != null) {
                if (giftAnimationModel.giftmodel.imageurl != null) {
                    // Images are requested through ImageUrlUtils.appendWidth80; a null url leaves
                    // the previous image in place.
                    imageView_s.setImageURI(ImageUrlUtils.appendWidth80(giftAnimationModel.giftmodel.imageurl));
                }
            }
            if (giftAnimationModel.userheadpoto != null) {
                gif_img_head_s.setImageURI(ImageUrlUtils.appendWidth80(giftAnimationModel.userheadpoto));
            }
            txt_from_user_s.setText(giftAnimationModel.from_uname);
            imageView_s.startAnimation(fadeIn2AnimSmall);
            // Recorded for the fadeInAnimSmall end listener, which starts the count from its
            // giftnum; the queue removal uses List.remove, which matches by equals.
            currentGiftSmall = giftAnimationModel;
            gift_models.remove(giftAnimationModel);
        } else {
            // big
            if (!isBigGiftPlaying) {
                isBigGiftPlaying = true;
                ly_gift_view.setVisibility(View.VISIBLE);
                ly_gift_view.startAnimation(fadeInAnim);
                if (giftAnimationModel.giftmodel != null) {
                    if (giftAnimationModel.giftmodel.imageurl != null) {
                        imageView.setImageURI(ImageUrlUtils.appendWidth80(giftAnimationModel.giftmodel.imageurl));
                    }
                }
                if (giftAnimationModel.userheadpoto != null) {
                    gif_img_head.setImageURI(ImageUrlUtils.appendWidth80(giftAnimationModel.userheadpoto));
                }
                txt_from_user.setText(giftAnimationModel.from_uname);
                
                imageView.startAnimation(fadeIn2Anim);
                currentGift = giftAnimationModel;
                gift_models.remove(giftAnimationModel);
            
            }
        }
    }
    
    /**
     * 增加礼物数量
     */
    private void animateGiftCount(final GiftAnimationModel model) {
        // A background thread steps the labels from x1 to xN about 220 ms apart, posting each step
        // to the UI thread and replaying thePinAnim; for example, giftnum 3 shows x1, x2 and x3
        // over about 660 ms, and a giftnum of 0 or less posts nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int to = model.giftnum;
                for (int i = 1; i <= to; i++) {
                    // While the fragment is inactive, steps are skipped but the loop keeps
                    // sleeping.
                    if (isActive()) {
                        final int finalI = i;
                        BaseLiveFragment.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String tt = "x" + finalI;
                                if (BaseLiveFragment.this.fadeOutAnim != null) {
                                    BaseLiveFragment.this.fadeOutAnim.start();
                                    BaseLiveFragment.this.numText.setText(tt);
                                    BaseLiveFragment.this.numText1.setText(tt);
                                    BaseLiveFragment.this.numText1.startAnimation(BaseLiveFragment.this.thePinAnim);
                                    BaseLiveFragment.this.numText.startAnimation(BaseLiveFragment.this.thePinAnim);
                                }
                            }
                        });
                    }
                    try {
                        Thread.sleep(220);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        
    }
    
    /**
     * 增加礼物数量
     */
    private void animateSmallGiftCount(final GiftAnimationModel model) {
        // Same stepping as animateGiftCount, applied to the small banner's labels and animations.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int to = model.giftnum;
                for (int i = 1; i <= to; i++) {
                    if (isActive()) {
                        final int finalI = i;
                        BaseLiveFragment.this.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String tt = "x" + finalI;
                                if (BaseLiveFragment.this.fadeOutAnimSmall != null) {
                                    BaseLiveFragment.this.fadeOutAnimSmall.start();
                                    BaseLiveFragment.this.numText_s.setText(tt);
                                    BaseLiveFragment.this.numText1_s.setText(tt);
                                    BaseLiveFragment.this.numText1_s.startAnimation(BaseLiveFragment.this.thePinAnimSmall);
                                    BaseLiveFragment.this.numText_s.startAnimation(BaseLiveFragment.this.thePinAnimSmall);
                                }
                            }
                        });
                    }
                    try {
                        Thread.sleep(220);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    
    /**
     * 消息处理
     */
    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case keyboardHiddenWhat:
                // 键盘收起，恢复布局并隐藏输入框
                if (mLyMain != null) {
                    ViewGroup.LayoutParams layoutParams = mLyMain.getLayoutParams();
                    // Restores the main layout to the full display size from App.displayMetrics.
                    layoutParams.height = App.displayMetrics.heightPixels;
                    layoutParams.width = App.displayMetrics.widthPixels;
                    mLyMain.setLayoutParams(layoutParams);
                    // The swap happens only if the input bar is still showing, so a repeated
                    // hidden message changes nothing.
                    if (mSendMessageLayout.getVisibility() == View.VISIBLE) {
                        mSendMessageLayout.setVisibility(View.GONE);
                        mSendMessageLayout.clearFocus();
                        mBottomLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case keyboardShownWhat:
                // 键盘弹出，按键盘高度缩小布局并显示输入框
                if (mLyMain != null) {
                    int navigationBarHeight = ScreenUtils.getNavigationBarHeight(getActivity());
                    ViewGroup.LayoutParams layoutParams = mLyMain.getLayoutParams();
                    if (Build.VERSION.SDK_INT >= 21) {
                        // obj is the keyboard height in px measured by layoutListener; on API 21
                        // and up the navigation bar height is added back. For example, a 1920
                        // display with an 800 difference and a 126 bar gives 1246.
                        layoutParams.height = App.displayMetrics.heightPixels - ((Integer) message.obj).intValue() + navigationBarHeight;
                        LogUtils.debug("TAG", "chat.params.height=" + layoutParams.height);
                    } else {
                        layoutParams.height = App.displayMetrics.heightPixels - ((Integer) message.obj).intValue();
                        LogUtils.debug("TAG", "chat.params.height=" + layoutParams.height);
                    }
                    layoutParams.width = App.displayMetrics.widthPixels;
                    mLyMain.setLayoutParams(layoutParams);
                    // Shows the input bar only if it is hidden, so a repeated shown message
                    // changes nothing.
                    if (mSendMessageLayout.getVisibility() == View.GONE) {
                        mSendMessageLayout.setVisibility(View.VISIBLE);
                        mSendMessageLayout.findFocus();
                        mBottomLayout.setVisibility(View.GONE);
                        mBottomLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Visible-frame height from the last layout pass; it is 0 until the first pass records it, and
     * that first pass sends no message.
     */
    private int lastWindowHeight;
    //  吸气时候，隐藏掉输入框，解决直播间时候布局上移
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The visible frame excludes the keyboard and system bars, so the root height minus
            // the frame height approximates the keyboard height.
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
    
            // Get view area height. Take navigation bar into consideration.
            int heightViewArea = mRootView.getRootView().getHeight();
            int heightRect = r.height();
    
            // Calculate real height difference between root view and view area
            int heightDifference = heightViewArea - (r.bottom - r.top);
    
            // Messages go out only when the visible height changes, so repeated layouts in the
            // same state send nothing.
            if (lastWindowHeight == 0) {
                lastWindowHeight = heightRect;
            } else if (lastWindowHeight != heightRect) {
                lastWindowHeight = heightRect;
                // A difference over a third of the view height means the keyboard is displayed
                boolean hasKeyboard = (heightDifference > heightViewArea / 3);
                LogUtils.debug("TAG", "heightDifference=" + heightDifference);
                // Example: root 1920 and visible 1100 give a difference of 820, which is over 640,
                // so the keyboard counts as shown; visible 1800 gives 120, so it counts as hidden.
                if (hasKeyboard) {
                    // The height is sent as obj, autoboxed to an Integer, which the
                    // keyboardShownWhat case casts back.
                    getMessageHandler().obtainMessage(keyboardShownWhat, heightDifference).sendToTarget();
                } else {
                    getMessageHandler().obtainMessage(keyboardHiddenWhat).sendToTarget();
                }
            }
        }
    };
    
    /**
     * Records the latest text and the cursor selection after each edit; it never changes the
     * input.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        CharSequence text;
        int selectionStart;
        int selectionEnd;
        
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text = s;
        }
        
        @Override
        public void afterTextChanged(Editable editable) {
            selectionStart = mTextMsg.getSelectionStart();
            selectionEnd = mTextMsg.getSelectionEnd();
        }
    };
    
    
    /**
     * Searches App.gifts linearly by id and parses the price string; an unknown id returns 0, and
     * a non-numeric price throws NumberFormatException.
     */
    public int getGiftPrice(int giftId) {
        for (int i = 0, count = App.gifts.size(); i < count; i++) {
            if (App.gifts.get(i).id == giftId) {
                return Integer.parseInt(App.gifts.get(i).price);
            }
        }
        return 0;
    }
    
    /**
     * Creates the Cocos2d-x helper with a transparent GL config of full screen size and adds its
     * FrameLayout to ViewgiftLayout; it also creates cocosGift, which setCocosGiftConfig needs.
     */
    private void initCocosView() {
        cocosHelper = new org.cocos2dx.lib.util.Cocos2dxViewHelper();
        cocosGift = new Cocos2dxGift();
        cocosHelper.init(this.getActivity(), 0);
        Cocos2dxGLSurfaceView.GLConfig config = new Cocos2dxGLSurfaceView.GLConfig();
        config.transparent = true;
        config.width = ScreenUtils.getScreenWidth(getActivity());
        config.height = ScreenUtils.getScreenHeight(getActivity());
        cocosHelper.setConfig(config);
        FrameLayout fl = cocosHelper.getView();
        ViewgiftLayout.addView(fl);
    }
    
    public void hideGiftView() {
        // Posting to the UI thread lets callers on any thread use this; the Cocos view is paused
        // along with the hiding.
        if (isActive()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ViewgiftLayout != null) {
                        ViewgiftLayout.setVisibility(View.GONE);
                        ViewgiftLayout.clearFocus();
                        ViewgiftLayout.setFocusable(false);
                        if (cocosHelper != null) cocosHelper.pause();
                    }
                }
            });
        }
    }
    
    public void showGiftView() {
        // The mirror of hideGiftView: makes the container visible again and resumes the Cocos view
        // on the UI thread.
        if (isActive()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ViewgiftLayout != null) {
                        ViewgiftLayout.setFocusable(true);
                        ViewgiftLayout.setVisibility(View.VISIBLE);
                        if (cocosHelper != null) cocosHelper.resume();
                    }
                }
            });
        }
    }
    
    public void setCocosGiftConfig(Cocos2dxGift.GiftConfig config) {
        // cocosGift and cocosHelper are null until onActivityCreated has run initCocosView.
        cocosGift.setConfig(cocosHelper, config);
    }
    
    public void addBuyInfo(BuyInfoBean buyInfoBean) {
        // The entry is appended even while the fragment is inactive, so the next active call shows
        // the whole list and scrolls to the newest entry.
        buyInfoList.add(buyInfoBean);
        if (this.isActive() && buyInfoAdapter != null) {
            LogUtils.debug("TAG", "tag=" + buyInfoList.size());
            buyInfoAdapter.setItems(buyInfoList);
            if (this.buyInfoAdapter.getCount() > 1)
                mBuyinfoList.setSelection(buyInfoAdapter.getCount() - 1);
        }
    }
    
    /**
     * Full purchase history for this fragment; each addBuyInfo call passes the whole list to the
     * adapter.
     */
    private ArrayList<BuyInfoBean> buyInfoList = new ArrayList<>();
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // ShopCarCallback.
        callback = (ShopCarCallback) context;
    }
}
