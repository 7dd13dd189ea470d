/*
 * The live room screen: onCreate reads the RoomBean and either starts watching (stream player plus
 * audience overlay) or shows the camera preview with ReadyLiveFragment, whose onRoomReady swaps in
 * the anchor overlay. The watch path calls joinRoom at once and the preview path calls it from
 * onRoomReady; joinRoom opens a SocketClient that carries the join frame. Socket status and room
 * frames then arrive in onMessage, which parses the JSON by frame type and feeds the live fragment
 * and the shared App.chatLines list. Outgoing chat, gifts, likes, leave and end go through
 * sendFrame, and release closes the socket and player from exitRoom, endLive, updateRoomState and
 * onDestroy.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.app.boogoo.EmotionOptions;
import com.app.boogoo.R;
import com.app.boogoo.application.App;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.BuyInfoBean;
import com.app.boogoo.bean.ChatLineModel;
import com.app.boogoo.bean.GiftAnimationModel;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.OnlineListModel;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoGiftBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.dialog.EndLiveDialog;
import com.app.boogoo.dialog.LivePlayBackDialog;
import com.app.boogoo.dialog.TitleAndContentDialog;
import com.app.boogoo.fragment.AnchorLiveFragment;
import com.app.boogoo.fragment.AudienceLiveFragment;
import com.app.boogoo.fragment.DialogBeautyParamFragment;
import com.app.boogoo.fragment.DialogLiveFinishFragment;
import com.app.boogoo.fragment.ReadyLiveFragment;
import com.app.boogoo.fragment.base.BaseLiveFragment;
import com.app.boogoo.fragment.callback.ShopCarCallback;
import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.contract.PlayContract;
import com.app.boogoo.mvp.presenter.ChatRoomPresenter;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.mvp.presenter.PlayPresenter;
import com.app.boogoo.qiniu.push.CameraPreviewFrameView;
import com.app.boogoo.qiniu.push.VideoPlayerController;
import com.app.boogoo.socket.SocketClient;
import com.app.boogoo.util.UserInfoPrefs;
import com.app.libcommon.codec.base64.Base64Coder;
import com.app.libcommon.crypto.cipher.Encryptor;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.socket.client.config.SocketListener;

import java.util.List;

/**
 * The live room. It is opened with the RoomBean under "com_framework_app_UI_2_UI_KEY_OBJECT"
 * (callers may add "isLive", "backVideos" and "isPersonalAnchor").
 * A "WATCH" room plays the room's stream (with isLive 0 it offers the replays, backVideos, in
 * LivePlayBackDialog instead) and lays AudienceLiveFragment over it. A "PREVIEW" room
 * shows the camera with ReadyLiveFragment; once the broadcast is created it switches to
 * AnchorLiveFragment. Both then join the room socket at RoomBean ip:port.
 *
 * Room frames ([type][JSON], ImMessageCodec) that the room server relays to everyone in the room:
 * 3001 join {roomid, userid, nickname, headurl, anchor}; 3002 chat line (a ChatLineModel:
 * type 0, message, from{uid,name,headphoto,level}); 3003 gift (a GiftBean.AcceptGift); 3004 online
 * list (array of OnlineListModel); 3005 online notice (OnlineListModel.OnlineNotice); 3006 likes
 * {count}; 3007 room notice {msg}; 3008 live ended {roomid}; 3009 leave {roomid, userid}; 3010 buy
 * notice {roomid, userid, msg: the BuyInfoBean JSON, Base64Coder-encoded by WebViewActivity or
 * Encryptor-encrypted by ProductPayActivity} from the pay screens.
 * 2024 / 2025 are posted by the socket layer itself: connected / a retry failed (obj = count).
 */
public class ChatRoomActivity extends BaseActivity implements ShopCarCallback, PlayContract.View,
        ReadyLiveFragment.LiveRoomListener {

    /**
     * The same numbers serve as message.what for incoming frames in onMessage and as the type
     * passed to ImMessageCodec.encode for outgoing ones.
     */
    public static final int ROOM_JOIN = 3001;
    public static final int ROOM_CHAT = 3002;
    public static final int ROOM_GIFT = 3003;
    public static final int ROOM_ONLINE_LIST = 3004;
    public static final int ROOM_ONLINE_NOTICE = 3005;
    public static final int ROOM_LIKE = 3006;
    public static final int ROOM_NOTICE = 3007;
    public static final int ROOM_LIVE_END = 3008;
    public static final int ROOM_LEAVE = 3009;
    public static final int ROOM_BUY = 3010;
    /**
     * These share the message.what space with the room frame types in onMessage, so they must stay
     * distinct from every frame number above.
     */
    private static final int SOCKET_CONNECTED = 2024;
    private static final int SOCKET_RETRY_FAILED = 2025;
    /** SocketClient gives up after this many retries. */
    private static final int MAX_RETRY = 5;

    /** The open room screen, or null. */
    public static ChatRoomActivity instance;
    /** The room being shown, or null. */
    public static RoomBean currentRoom;

    /**
     * Read in initViews; when null, the join, chat and gift frames carry no user fields, sendGift
     * opens the login screen instead, and every buy frame is treated as someone else's.
     */
    private BasicUserInfoDBModel selfInfo;
    /**
     * Taken from the "isPersonalAnchor" extra and only passed on to AudienceLiveFragment.
     */
    private boolean isPersonalAnchor;
    /**
     * The audience overlay when watching, the anchor overlay after onRoomReady, and null while the
     * preview shows, which is why the frame handlers test it before forwarding.
     */
    private BaseLiveFragment liveFragment;
    /**
     * Set only during the preview and cleared in onRoomReady.
     */
    private ReadyLiveFragment readyFragment;
    /**
     * Non-null from joinRoom until release; sendFrame, setShopChecked and playGiftAnim use it to
     * choose between sending to the room and acting only locally.
     */
    private SocketClient socketClient;
    /**
     * Created only for a live watch with a non-empty watch address; onResume, onPause and release
     * all check it for null.
     */
    private VideoPlayerController playerController;
    private PlayContract.Presenter playPresenter;
    private CommonContract.Presenter commonPresenter;
    /**
     * One callback object serves every task-state Runnable posted to the UI thread.
     */
    private final RoomTaskCallback taskCallback = new RoomTaskCallback();
    private final Gson gson = new Gson();
    private PLVideoTextureView videoView;
    private CameraPreviewFrameView cameraView;
    private View loadingView;
    /**
     * The last levels from the beauty dialog, starting at 0; they are only stored and handed back
     * to the dialog the next time it opens.
     */
    private int beautyLevel;
    private int whiteningLevel;
    private int ruddyLevel;
    /**
     * Starts true; switchCamera flips it and mirrors the preview view to match.
     */
    private boolean frontCamera = true;
    /**
     * Set when a live-end frame arrives and read by updateRoomState once that runs on the UI
     * thread.
     */
    private boolean roomEnded = false;

    /**
     * The callback of the room-join task: start when the join begins, error when the retries run
     * out, finish when the socket is connected (the join frame goes out then).
     */
    public class RoomTaskCallback {
        /**
         * Shows the waiting dialog; joinRoom posts this before it starts connecting.
         */
        public void onTaskStart() {
            showDialog();
        }

        /**
         * Reached only when the socket reports a retry count of at least MAX_RETRY, e.g. a count
         * of 5 lands here and a count of 4 does not.
         */
        public void onTaskError() {
            hideDialog();
            ToastUtils.showShortToast(context, "直播间连接失败");
        }

        /**
         * Closes the waiting dialog and redraws the chat list once the socket reports it is
         * connected.
         */
        public void onTaskFinish() {
            hideDialog();
            refreshRoomInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_room);
        super.onCreate(savedInstanceState);
        // Both static slots point at this screen from here on; onDestroy clears them only while
        // they still point here, so a newer room screen keeps its own.
        instance = this;
        App.chatRoomActivity = this;
        // chatLines is a static list on App, so lines left from a previous room are dropped before
        // this one starts.
        App.chatLines.clear();
        RoomBean room = (RoomBean) intent.getSerializableExtra("com_framework_app_UI_2_UI_KEY_OBJECT");
        // Without a room bean nothing is shown: the screen finishes before any player, fragment or
        // socket is created.
        if (room == null) {
            ActivityUtils.finishActivity(activity);
            return;
        }
        // Published statically as well; onRoomReady may later replace it with the server's room.
        currentRoom = room;
        isPersonalAnchor = intent.getBooleanExtra("isPersonalAnchor", false);
        videoView = (PLVideoTextureView) findViewById(R.id.chat_room_video);
        cameraView = (CameraPreviewFrameView) findViewById(R.id.chat_room_camera);
        loadingView = findViewById(R.id.chat_room_loading);
        // Any other room type, null included, is treated as watching, since "PREVIEW".equals(null)
        // is false.
        if ("PREVIEW".equals(room.getRoomType())) {
            showPreview();
        } else {
            showWatch();
        }
    }

    @Override
    public void initViews() {
        // May be null; the members below test it before reading user fields.
        selfInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // The presenter gets this screen as its view, so the gift request answers come back to
        // playGiftAnim.
        playPresenter = new PlayPresenter(this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    protected void initIntentFilter() {
        // The only action createReceiver reacts to.
        intentFilter.addAction("buy.action");
    }

    /**
     * "buy.action" comes from WebViewActivity / ProductPayActivity after this user bought a product
     * of the room: the purchase joins the room's buy list.
     */
    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("buy.action".equals(intent.getAction())) {
                    // Each extra maps onto one BuyInfoBean field; an absent code becomes 0 and
                    // absent strings become null.
                    BuyInfoBean buyInfo = new BuyInfoBean();
                    buyInfo.code = intent.getIntExtra("code", 0);
                    buyInfo.nickname = intent.getStringExtra("nickname");
                    buyInfo.productname = intent.getStringExtra("productname");
                    buyInfo.num = intent.getStringExtra("num");
                    buyInfo.url = intent.getStringExtra("url");
                    // During the preview no overlay exists yet, so a purchase broadcast arriving
                    // then is dropped rather than queued.
                    if (liveFragment != null) {
                        liveFragment.addBuyInfo(buyInfo);
                    }
                }
            }
        };
    }

    private void showWatch() {
        // Only one surface is visible at a time: the stream view for watchers, the camera preview
        // for anchors.
        cameraView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // The overlay is put in place before playback and join start, so frames arriving after the
        // join already find a fragment.
        liveFragment = new AudienceLiveFragment(currentRoom.getUserInfoDBModel(), currentRoom, isPersonalAnchor);
        showFragment(liveFragment);
        // isLive defaults to 1, so callers that omit it get the live stream; only an explicit 0
        // shows the replay list.
        if (intent.getIntExtra("isLive", 1) == 0) {
            // the anchor is not on: the anchor's replays instead of the stream
            new LivePlayBackDialog((List<MainListBean>) intent.getSerializableExtra("backVideos"))
                    .show(getSupportFragmentManager(), "livePlayBackDialog");
        } else if (!TextUtils.isEmpty(currentRoom.getRtmpwatchaddress())) {
            // Skipped when the watch address is empty, and in replay mode: the overlay and room
            // join still happen but no video plays.
            playerController = new VideoPlayerController();
            playerController.start(this, videoView, 0, 1, currentRoom.getRtmpwatchaddress(), loadingView);
        }
        // Watchers join as non-anchors in both live and replay mode; joinRoom itself returns early
        // when the room has no address.
        joinRoom(false);
    }

    private void showPreview() {
        videoView.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        // A preview room without an owner record takes the signed-in user's, so the anchor overlay
        // built in onRoomReady has a user to show.
        if (currentRoom.getUserInfoDBModel() == null) {
            currentRoom.setUserInfoDBModel(selfInfo);
        }
        // The listener is set before the fragment is shown, so onRoomReady and onClose reach this
        // screen.
        readyFragment = new ReadyLiveFragment(currentRoom);
        readyFragment.setLiveRoomListener(this);
        showFragment(readyFragment);
    }

    private void showFragment(Fragment fragment) {
        // replace keeps a single fragment in the container; commitAllowingStateLoss lets the swap
        // go through even after the state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chat_room_container, fragment)
                .commitAllowingStateLoss();
    }

    // ********************** ReadyLiveFragment ****************************

    /**
     * The broadcast was created: the anchor's live overlay replaces the preview and the room is
     * joined as its anchor.
     */
    @Override
    public void onRoomReady(RoomBean roomBean) {
        // A null bean keeps the preview room unchanged; otherwise the server's bean takes over and
        // borrows owner and cover from the preview room where it lacks them.
        if (roomBean != null) {
            if (roomBean.getUserInfoDBModel() == null) {
                roomBean.setUserInfoDBModel(currentRoom.getUserInfoDBModel());
            }
            if (TextUtils.isEmpty(roomBean.getConverUrl())) {
                roomBean.setConverUrl(currentRoom.getConverUrl());
            }
            // Keeping the type "PREVIEW" makes updateRoomState ignore live-end frames for the
            // anchor and keeps onCreate-style checks treating this room as the anchor's.
            roomBean.setRoomType("PREVIEW");
            currentRoom = roomBean;
        }
        readyFragment = null;
        liveFragment = new AnchorLiveFragment(currentRoom.getUserInfoDBModel(), currentRoom);
        showFragment(liveFragment);
        // The anchor joins with anchor true, only after the overlay swap.
        joinRoom(true);
    }

    @Override
    public void onClose() {
        // Before going live no socket exists, so exitRoom here only finishes the screen.
        exitRoom();
    }

    // ********************** room socket ****************************

    private void joinRoom(final boolean anchor) {
        // A final local, so the SocketListener keeps this room's host and port even if currentRoom
        // is replaced later.
        final RoomBean room = currentRoom;
        // With no IP or a port of 0 or less this call creates no socket, shows no dialog and
        // writes no prefs; chat and gifts then stay local.
        if (TextUtils.isEmpty(room.getIp()) || room.getPort() <= 0) {
            return;
        }
        // For a signed-in watcher the body is {roomid, anchor:false, userid, nickname, headurl};
        // without a user only roomid and anchor are sent.
        JsonObject join = new JsonObject();
        join.addProperty("roomid", room.getRoomid());
        join.addProperty("anchor", anchor);
        if (selfInfo != null) {
            join.addProperty("userid", selfInfo.userid);
            join.addProperty("nickname", selfInfo.nickname);
            join.addProperty("headurl", selfInfo.headurl);
        }
        // The purchase screens (WebViewActivity, ProductPayActivity) send their buy notice to this
        // room through these keys.
        UserInfoPrefs.getInstance().putValue(context, "rtmip", room.getIp());
        UserInfoPrefs.getInstance().putValue(context, "portstr", room.getPort());
        UserInfoPrefs.getInstance().putValue(context, "roomId", room.getRoomid());
        // The waiting dialog is posted to the UI thread before connect begins.
        runOnUiThread(ChatRoomTaskStartRunnable.create(taskCallback));
        socketClient = new SocketClient(activityRef);
        // The encoded join frame is handed to connect as its second argument, so the join does not
        // go through sendFrame.
        socketClient.connect(new SocketListener() {
            @Override
            public String getHost() {
                return room.getIp();
            }

            @Override
            public int getPort() {
                return room.getPort();
            }
        }, ImMessageCodec.encode(ROOM_JOIN, join.toString()));
    }

    /**
     * The caller's body is changed in place: roomid is always set to the current room's, so
     * callers never add it; with no socket nothing is sent, and send errors are only logged.
     */
    private void sendFrame(int type, JsonObject body) {
        if (socketClient != null) {
            try {
                body.addProperty("roomid", currentRoom.getRoomid());
                socketClient.send(ImMessageCodec.encode(type, body.toString()));
            } catch (Exception e) {
                LogUtils.error("TAG", "room send failed: " + e);
            }
        }
    }

    @Override
    public void onMessage(Message message) {
        try {
            // message.what holds either a socket status code or a room frame type; for room frames
            // message.obj is the JSON text.
            switch (message.what) {
                case SOCKET_CONNECTED:
                    // Posted to the UI thread because the callback touches the dialog and the
                    // fragment.
                    runOnUiThread(ChatRoomTaskFinishRunnable.create(taskCallback));
                    break;
                case SOCKET_RETRY_FAILED:
                    // obj is the retry count; the error appears only once it reaches MAX_RETRY,
                    // and a non-Integer obj is ignored.
                    if (message.obj instanceof Integer && (Integer) message.obj >= MAX_RETRY) {
                        runOnUiThread(ChatRoomTaskErrorRunnable.create(taskCallback));
                    }
                    break;
                case ROOM_CHAT:
                    // While connected setShopChecked adds nothing locally, so a user's own line
                    // appears only when it arrives here as a frame.
                    App.chatLines.add(gson.fromJson((String) message.obj, ChatLineModel.class));
                    runOnUiThread(ChatRoomRunnable.create(this));
                    break;
                case ROOM_GIFT:
                    onGiftReceived(gson.fromJson((String) message.obj, GiftBean.AcceptGift.class));
                    break;
                case ROOM_ONLINE_LIST: {
                    List<OnlineListModel> list = gson.fromJson((String) message.obj,
                            new TypeToken<List<OnlineListModel>>() {}.getType());
                    if (liveFragment != null && liveFragment.isActive() && list != null) {
                        liveFragment.setOnlineList(list);
                    }
                    break;
                }
                case ROOM_ONLINE_NOTICE: {
                    OnlineListModel.OnlineNotice notice = gson.fromJson((String) message.obj, OnlineListModel.OnlineNotice.class);
                    if (notice != null && notice.user != null) {
                        // Only kind 0 raises the room's live count; other kinds are forwarded
                        // without counting.
                        if (notice.kind == 0) {
                            currentRoom.addLiveNum();
                        }
                        if (liveFragment != null && liveFragment.isActive()) {
                            liveFragment.onOnlineNotice(notice);
                        }
                    }
                    break;
                }
                case ROOM_LIKE: {
                    JsonObject likes = gson.fromJson((String) message.obj, JsonObject.class);
                    if (liveFragment != null && likes != null && likes.has("count")) {
                        // The count is passed on to the overlay only; the room's likenum is not
                        // changed here.
                        liveFragment.sendLikes(likes.get("count").getAsInt());
                    }
                    break;
                }
                case ROOM_NOTICE: {
                    JsonObject notice = gson.fromJson((String) message.obj, JsonObject.class);
                    if (notice != null && notice.has("msg")) {
                        // The text is added as a chat line on the UI thread through
                        // showRoomMessage.
                        runOnUiThread(ChatRoomMessageRunnable.create(this, notice.get("msg").getAsString()));
                    }
                    break;
                }
                case ROOM_BUY: {
                    // another user's purchase; this user's own came as "buy.action"
                    JsonObject buy = gson.fromJson((String) message.obj, JsonObject.class);
                    // The frame's userid is compared with selfInfo.userid as a JSON string, so
                    // "42" matches only a string "42"; without a signed-in user every buy frame is
                    // shown.
                    if (liveFragment != null && (selfInfo == null || !new JsonPrimitive(String.valueOf(selfInfo.userid)).equals(buy.get("userid")))) {
                        String msg = buy.get("msg").getAsString();
                        BuyInfoBean buyInfo;
                        try {
                            // Base64Coder is tried first; when its output is not BuyInfoBean JSON,
                            // Gson throws JsonSyntaxException and the Encryptor path is tried,
                            // while any other exception reaches the outer catch and drops the
                            // frame.
                            buyInfo = gson.fromJson(new Base64Coder(EmotionOptions.CODER_KEY).decode(msg), BuyInfoBean.class);
                        } catch (JsonSyntaxException e) {
                            // ProductPayActivity's notice, made with Encryptor
                            buyInfo = gson.fromJson(new Encryptor(EmotionOptions.CIPHER_KEY).decrypt(msg), BuyInfoBean.class);
                        }
                        liveFragment.addBuyInfo(buyInfo);
                    }
                    break;
                }
                case ROOM_LIVE_END:
                    // Only the flag is set here; updateRoomState acts on it on the UI thread.
                    roomEnded = true;
                    runOnUiThread(ChatRoomTaskRunnable.create(this));
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            // A frame that does not parse is dropped.
            LogUtils.error("TAG", "room frame " + message.what + " dropped: " + e);
        }
    }

    private void onGiftReceived(GiftBean.AcceptGift gift) {
        // A frame that parsed to null shows nothing.
        if (gift == null) {
            return;
        }
        GiftAnimationModel animation = new GiftAnimationModel();
        if (gift.from != null) {
            animation.userheadpoto = gift.from.headphoto;
            animation.from_uname = gift.from.name;
        }
        // A null giftmodel skips the animation, but the coin total and the chat line are still
        // updated.
        animation.giftmodel = commonPresenter.getGifPath(gift.giftid);
        animation.giftnum = gift.number;
        // Example: 3 of a gift for which getGiftPrice gives 10 adds 30 to the room's livecoin.
        currentRoom.addLivecoin(gift.number * liveFragment.getGiftPrice(gift.giftid));
        if (liveFragment != null && liveFragment.isActive() && animation.giftmodel != null) {
            liveFragment.addGift(animation);
        }
        ChatLineModel chatLine = new ChatLineModel();
        chatLine.giftmodel = gift;
        chatLine.type = 0;
        // The line carries the gift itself in giftmodel; the message is a fixed marker, not
        // display text.
        chatLine.message = "%/%";
        App.chatLines.add(chatLine);
        refreshRoomInfo();
    }

    // ********************** members the room helpers call ****************************

    /** Shows the chat lines again (ChatRoomRunnable). */
    public void refreshRoomInfo() {
        // When the overlay is missing or inactive the lines simply stay in App.chatLines until a
        // later refresh.
        if (liveFragment != null && liveFragment.isActive()) {
            liveFragment.refreshChatList();
        }
    }

    /** Adds a notice line from the room to the chat (ChatRoomMessageRunnable). */
    public void showRoomMessage(String msg) {
        ChatLineModel line = new ChatLineModel();
        // Type 100 sets room notices apart from the type 0 chat and gift lines in the shared list.
        line.type = 100;
        line.message = msg;
        App.chatLines.add(line);
        refreshRoomInfo();
    }

    /**
     * The anchor ended the live (ChatRoomTaskRunnable): for a watcher the stream and the room
     * connection stop and DialogLiveFinishFragment shows the end of the live; its back button
     * calls exitRoom.
     */
    public void updateRoomState() {
        // Rooms marked "PREVIEW", which is the anchor's, skip this, so a live-end frame does not
        // close the anchor's screen here.
        if (roomEnded && !"PREVIEW".equals(currentRoom.getRoomType())) {
            release();
            // The finish dialog needs both a signed-in user and the anchor record; otherwise the
            // screen toasts and exits.
            if (selfInfo != null && currentRoom.getUserInfoDBModel() != null) {
                new DialogLiveFinishFragment(currentRoom).show(getSupportFragmentManager(), "dialogLiveFinishFragment");
            } else {
                ToastUtils.showShortToast(context, "直播已结束");
                exitRoom();
            }
        }
    }

    /** The levels chosen in DialogBeautyParamFragment (ChatRoomBeautyParamListener). */
    public void onBeautyParamChanged(int beautyLevel, int whiteningLevel, int ruddyLevel) {
        // Only stored; toggleBeauty reads them back when the dialog reopens.
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
    }

    public int getLikenum() {
        // Both accessors go through currentRoom, so after onDestroy clears it getLikenum returns 0
        // and setLikenum does nothing.
        return currentRoom == null ? 0 : currentRoom.getLikenum();
    }

    public void setLikenum(int likenum) {
        if (currentRoom != null) {
            currentRoom.setLikenum(likenum);
        }
    }

    /** Leaves the room: the socket and player are closed and the screen finishes. */
    public void exitRoom() {
        // The leave frame goes out before release closes the socket; without a connection or a
        // signed-in user the room is not told.
        if (socketClient != null && selfInfo != null) {
            JsonObject leave = new JsonObject();
            leave.addProperty("userid", selfInfo.userid);
            sendFrame(ROOM_LEAVE, leave);
        }
        release();
        ActivityUtils.finishActivity(activity);
    }

    private void release() {
        // Each field is nulled after closing, so a later release, e.g. exitRoom followed by
        // onDestroy, does nothing.
        if (socketClient != null) {
            socketClient.disconnect();
            socketClient = null;
        }
        if (playerController != null) {
            playerController.release();
            playerController = null;
        }
    }

    // ********************** ShopCarCallback (live fragments) ****************************

    /** A chat line typed in the live overlay goes to the room. */
    @Override
    public void setShopChecked(String text, boolean isAnchorChat) {
        // The line is built as a ChatLineModel and turned into JSON, so the sent body has the
        // shape that ROOM_CHAT receivers parse back, plus anchorChat and roomid.
        ChatLineModel line = new ChatLineModel();
        line.type = 0;
        line.message = text;
        line.from = new ChatLineModel.from();
        if (selfInfo != null) {
            line.from.uid = selfInfo.userid;
            line.from.name = selfInfo.nickname;
            line.from.headphoto = selfInfo.headurl;
        }
        if (socketClient != null) {
            JsonObject chat = gson.toJsonTree(line).getAsJsonObject();
            chat.addProperty("anchorChat", isAnchorChat);
            sendFrame(ROOM_CHAT, chat);
        } else {
            // Without a room connection the line is only shown here.
            App.chatLines.add(line);
            refreshRoomInfo();
        }
    }

    /** The anchor ends the live after confirming in EndLiveDialog. */
    @Override
    public void closeLive(int type) {
        // applyForFlag from the dialog decides whether the live is kept as a replay; cancel leaves
        // the live running.
        new EndLiveDialog().show(this, "确定要结束直播吗？", true, true, new EndLiveDialog.EndLiveCallback() {
            @Override
            public void onConfirm(boolean applyForFlag) {
                endLive(applyForFlag);
            }

            @Override
            public void onCancel() {
            }
        }, selfInfo);
    }

    /**
     * The room is told that the live ended, the server ends the live (kept as a replay when the
     * dialog's flag is set: LiveVideo/LiveQiSaveVideo) and the summary screen opens.
     */
    private void endLive(boolean save) {
        // The end frame is sent before release disconnects; with no socket it is skipped.
        sendFrame(ROOM_LIVE_END, new JsonObject());
        // not destroyed with this screen, so the answer can still arrive (its handler needs no view)
        new ChatRoomPresenter().saveLiveVideo(currentRoom.getLiveid(), currentRoom.getLiveNum(), save ? 1 : 0);
        Intent finish = new Intent(this, LiveFinishActivity.class);
        // The summary screen gets the whole current room, with the coin and live counts gathered
        // during the live.
        finish.putExtra("roomBean", currentRoom);
        startActivity(finish);
        release();
        ActivityUtils.finishActivity(activity);
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
        // scaleX 1 shows the preview unmirrored when frontCamera is true and -1 mirrors it when
        // false.
        cameraView.setScaleX(frontCamera ? 1f : -1f);
    }

    @Override
    public void toggleBeauty() {
        // Opens at the last stored levels; changes come back through ChatRoomBeautyParamListener
        // to onBeautyParamChanged.
        DialogBeautyParamFragment dialog = new DialogBeautyParamFragment(beautyLevel, whiteningLevel, ruddyLevel);
        dialog.setOnParamChangeListener(ChatRoomBeautyParamListener.create(this));
        dialog.show(getSupportFragmentManager(), "dialogBeautyParamFragment");
    }

    @Override
    public void onClose(int type) {
        exitRoom();
    }

    /** Gifts are paid over HTTP; the answer arrives in playGiftAnim. */
    @Override
    public void sendGift(Integer anchorId, int giftId, int count) {
        // Without a signed-in user the login screen opens and no request is made.
        if (selfInfo == null) {
            ActivityUtils.startActivity(activity, LoginActivity.class);
            return;
        }
        // The anchor and room IDs are sent as strings along with the gift and count.
        playPresenter.sendVideoGift(selfInfo.userid, selfInfo.token, String.valueOf(anchorId),
                String.valueOf(currentRoom.getRoomid()), giftId, count);
    }

    @Override
    public void playGiftAnim(VideoGiftBean videoGift) {
        if (videoGift == null) {
            return;
        }
        // ret 0 means the gift was paid; 1012 offers the recharge dialog, 1003 shows a toast, and
        // any other value is ignored.
        if (videoGift.getRet() == 0) {
            sendBroadcast(new Intent("refreshDiamonds.action"));
            GiftBean.AcceptGift gift = new GiftBean.AcceptGift();
            // The gift fields are filled from the server's answer so the frame matches what
            // ROOM_GIFT receivers parse.
            gift.type = 61;
            gift.code = "0";
            gift.giftid = videoGift.getGift().getId();
            gift.number = videoGift.getGift().getNum();
            gift.from = new OnlineListModel();
            if (selfInfo != null) {
                try {
                    // A non-numeric userid leaves from.uid at its default; the gift still carries
                    // the name and photo.
                    gift.from.uid = Integer.parseInt(selfInfo.userid);
                } catch (NumberFormatException e) {
                    LogUtils.error("TAG", "userid " + selfInfo.userid);
                }
                gift.from.name = selfInfo.nickname;
                gift.from.headphoto = selfInfo.headurl;
            }
            gift.to = new OnlineListModel();
            BasicUserInfoDBModel anchor = currentRoom.getUserInfoDBModel();
            if (anchor != null) {
                gift.to.name = anchor.nickname;
                gift.to.headphoto = anchor.headurl;
            }
            // While connected the gift is only sent; onGiftReceived runs for incoming ROOM_GIFT
            // frames. Without a socket it runs here at once.
            if (socketClient != null) {
                sendFrame(ROOM_GIFT, gson.toJsonTree(gift).getAsJsonObject());
            } else {
                onGiftReceived(gift);
            }
        } else if (videoGift.getRet() == 1012) {
            TitleAndContentDialog dialog = new TitleAndContentDialog();
            // The positive button only closes the dialog; the negative one opens the recharge
            // screen without dismissing it.
            dialog.setListener(new TitleAndContentDialog.OnTitleContentActionListener() {
                @Override
                public void onPositive(android.support.v4.app.DialogFragment f) {
                    f.dismiss();
                }

                @Override
                public void onNegative(android.support.v4.app.DialogFragment f) {
                    ActivityUtils.startActivity(activity, NewRechargeActivity.class);
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (videoGift.getRet() == 1003) {
            ToastUtils.showShortToast(this, getString(R.string.microom_code_1));
        }
    }

    /** The likes counted in the overlay are shown to the others in the room. */
    @Override
    public void onLikeCount(int count) {
        // A count of 0 or less sends nothing.
        if (count > 0) {
            JsonObject likes = new JsonObject();
            likes.addProperty("count", count);
            sendFrame(ROOM_LIKE, likes);
        }
    }

    @Override
    public void onCollectionChanged(boolean collected) {
        // Only a new follow adds a line; unfollowing adds none.
        if (collected && selfInfo != null) {
            showRoomMessage(selfInfo.nickname + " " + getString(R.string.append_follow));
        }
    }

    /** The recharge button of the gift panel. */
    @Override
    public void onOpenShop(View view) {
        ActivityUtils.startActivity(activity, NewRechargeActivity.class);
    }

    // The cart members of ShopCarCallback have no cart in this screen.
    @Override
    public void updateTotal(int totalCount, int totalPrice, int action) {
    }

    @Override
    public void setAllChecked(boolean flag) {
    }

    @Override
    public void changeQuantity(int position) {
    }

    @Override
    public void removeItem(int position) {
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onSettle() {
    }

    @Override
    public void onBackPressed() {
        // The anchor overlay asks for confirmation through closeLive; watchers and the preview
        // leave at once.
        if (liveFragment instanceof AnchorLiveFragment) {
            closeLive(1);
        } else {
            exitRoom();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the screen's lifecycle: resumed here and paused in onPause.
        if (playerController != null) {
            playerController.resume();
        }
    }

    @Override
    protected void onPause() {
        if (playerController != null) {
            playerController.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // When exitRoom already ran, release finds null fields and does nothing here.
        release();
        if (playPresenter != null) {
            playPresenter.onDestory();
        }
        if (commonPresenter != null) {
            commonPresenter.onDestory();
        }
        // A newer room screen that replaced instance keeps its statics; App.chatLines is still
        // cleared either way.
        if (instance == this) {
            instance = null;
            currentRoom = null;
            App.chatRoomActivity = null;
        }
        App.chatLines.clear();
        super.onDestroy();
    }
}
