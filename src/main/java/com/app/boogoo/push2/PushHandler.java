/*
 * Turns a push notification payload into navigation. init parses the JSON into a PushBean and
 * snapshots the stored user info. handlePush then maps the push code to an activity and starts it.
 * The singleton keeps context, bean and user info between calls, so init must run before each
 * handlePush, for example as getInstance().init(context, json).handlePush(). The result reports
 * whether a target was handled. It is false for a missing bean, an unrecognised code or an empty
 * 20012 list, and also for 20006 even though that code starts TabMainActivity.
 */
package com.app.boogoo.push2;

import android.content.Context;
import android.os.Bundle;

import com.app.boogoo.R;
import com.app.boogoo.activity.AnchorFollowActivity;
import com.app.boogoo.activity.AnchorPersonalActivity;
import com.app.boogoo.activity.BindBankActivity;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.FootPrintActivity;
import com.app.boogoo.activity.IronFansActivity;
import com.app.boogoo.activity.LoginActivity;
import com.app.boogoo.activity.MessageActivity;
import com.app.boogoo.activity.MyAccountActivity;
import com.app.boogoo.activity.MyAccountAnchorActivity;
import com.app.boogoo.activity.MyIncomeActivity;
import com.app.boogoo.activity.OrderActivity;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.activity.ProductCollectionActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.NotificationBean;
import com.app.boogoo.bean.PushBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.UserIsBroadcastBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PushHandler {
    private static PushHandler instance;
    private Context context ;
    private PushBean pushBean;
    private BasicUserInfoDBModel userInfo;

    /**
     * Lazily creates the shared instance under a class lock. The inner re-check ensures that
     * concurrent first callers construct only one.
     */
    public static PushHandler getInstance(){
        if (instance == null){
            synchronized (PushHandler.class){
                if (instance == null){
                    instance = new PushHandler();
                }
            }
        }
        return instance;
    }

    public PushHandler init(Context context, String dataStr){
        // User info is re-read on every init, so the 20001 branch sees the current isticket value.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        LogUtils.debug("TAG", "dataStr=" + dataStr);
        // A blank payload leaves pushBean null, and handlePush then returns false without
        // navigating.
        pushBean = StringUtils.isNotBlank(dataStr) ? JsonUtils.fromJson(dataStr, PushBean.class) : null;
        this.context = context;
        return this;
    }

    public boolean handlePush(){
        if (pushBean != null){
            LogUtils.debug("TAG", "pushbean.code=" + pushBean.getPushCode() );
        }else{
            return false;
        }
        Bundle mBundle = new Bundle();
        // Only the branches that pass mBundle deliver this flag. 20004, 20008, 20009 and 20011
        // start their screens without it.
        mBundle.putBoolean("fromPush", true);
        switch (pushBean.getPushCode()){
            case 20000:
                mBundle.putString("title", context.getString(R.string.login));
                mBundle.putString("buttonText", context.getString(R.string.login));
                mBundle.putInt("bindPhoneType", 1);
                ActivityUtils.startActivity(context, LoginActivity.class, mBundle);
                return true;
            case 20001:
                // An isticket value of "1" routes to the anchor account screen; any other value,
                // including null, routes to the ordinary one.
                if ("1".equals(userInfo.isticket)) {
                    ActivityUtils.startActivity(context, MyAccountAnchorActivity.class, mBundle);
                } else {
                    ActivityUtils.startActivity(context, MyAccountActivity.class, mBundle);
                }
                return true;
            case 20002:

            	ActivityUtils.startActivity(context, MyIncomeActivity.class, mBundle);

            	return true;
            case 20003:
                mBundle.putInt("from", 1);
                ActivityUtils.startActivity(context, IronFansActivity.class, mBundle);
                return true;
            case 20004:
                MainListBean data = new MainListBean();
                data.setUserid(pushBean.getAnchorid());
                ActivityUtils.startActivityWithSerializable(context, AnchorPersonalActivity.class, data);
                return true;
            case 20005:
            	// The push's type field is reused as the item to select on the order screen.
            	mBundle.putInt("selectItem", pushBean.getType());
            	ActivityUtils.startActivity(context, OrderActivity.class, mBundle);
            	return true;
            case 20006:
            	mBundle.putInt("type", 2);
                ActivityUtils.startActivity(context, TabMainActivity.class, mBundle);
                // This opens the main tab screen but reports false. 20010 below does the same with
                // type 1 and returns true.
                return false;
            case 20007:
            	// Type 0, 1 and 2 pick followed anchors, product collection and footprints,
            	// respectively.
            	if(pushBean.getType() == 0){
            		ActivityUtils.startActivity(context, AnchorFollowActivity.class, mBundle);
            	}else if(pushBean.getType() == 1){
            		ActivityUtils.startActivity(context, ProductCollectionActivity.class, mBundle);
            	}else if(pushBean.getType() == 2){
            		ActivityUtils.startActivity(context, FootPrintActivity.class, mBundle);
            	}
            	return true;
            case 20008:
            	NotificationBean bean = new NotificationBean();
            	bean.setType(pushBean.getType());
            	ActivityUtils.startActivityWithSerializable(context, MessageActivity.class, bean);
                return true;
            case 20009:
            	ActivityUtils.startActivity(context, BindBankActivity.class);
                return true;
            case 20010:
                mBundle.putInt("type", 1);
                ActivityUtils.startActivity(context, TabMainActivity.class, mBundle);
                return true;
            case 20011:
                WebViewParam param = new WebViewParam();
                param.setUrl(pushBean.getUrl());
                param.setFromPush(true);
                // The URL and the fromPush marker travel inside the parcelable WebViewParam rather
                // than in the bundle.
                ActivityUtils.startActivityWithParcelable(context, WebViewActivity.class, param);
                return true;
            case 20012://直播，视频
            	LogUtils.debug("TAG", "data=" + pushBean.getData());
            	// The data field is itself a JSON array string, and only its first element decides
            	// the target.
            	List<UserIsBroadcastBean> list = JsonUtils.fromJson(pushBean.getData(), new TypeToken<List<UserIsBroadcastBean>>() {}.getType());
            	LogUtils.debug("TAG", "list.size=" + (list == null ? 0 : list.size()));
            	if(list != null && list.size() > 0){
            		LogUtils.debug("TAG", "list.size=" + list.size());
            		UserIsBroadcastBean broadcastBean = list.get(0);
            		// Type 1 opens a live room as a viewer and type 2 plays a recorded video. For
            		// any other type nothing starts, but true is still returned.
            		if(broadcastBean.getType() == 1){
            			RoomBean bean1 = new RoomBean();
    					bean1.setRoomid(broadcastBean.getRoomid());
    					bean1.setRoomType("WATCH");
    					bean1.setRtmpwatchaddress(broadcastBean.getRtmpserverip());
    					bean1.setIp(broadcastBean.getRoomserverip().split(":")[0]);
    					bean1.setPort(Integer.parseInt(broadcastBean.getRoomserverip().split(":")[1]));
    					bean1.setName(broadcastBean.getIntroduce());
    					BasicUserInfoDBModel infoDBModel = new BasicUserInfoDBModel();
    		    		infoDBModel.userid = broadcastBean.getUserid();
    		    		infoDBModel.headurl = broadcastBean.getHeadurl();
    		    		infoDBModel.nickname = broadcastBean.getNickname();
    		    		infoDBModel.sex = broadcastBean.getSex();
    		    		infoDBModel.idx = broadcastBean.getIdx();
    		    		infoDBModel.pics = broadcastBean.getImglist();
    		    		infoDBModel.height = broadcastBean.getHeight();
    		    		infoDBModel.weight = broadcastBean.getWeight();
    		    		infoDBModel.bhw = broadcastBean.getBhw();
    					bean1.setUserInfoDBModel(infoDBModel);
    					// The room object is passed under this fixed bundle key, alongside the
    					// fromPush flag.
    					mBundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", bean1);
    					ActivityUtils.startActivity(context, ChatRoomActivity.class, mBundle);
            		}else if(broadcastBean.getType() == 2){
            			VideoBean videoModel = new VideoBean();
    	        		videoModel.durations = broadcastBean.getDurations();
    	    			videoModel.playaddress = broadcastBean.getPlayaddress();
    	    			videoModel.playnum = broadcastBean.getPlaynum();
    	    			videoModel.videoid = broadcastBean.getVideoid();
    	    			videoModel.userid = broadcastBean.getUserid();
    	    			videoModel.barcoverurl = broadcastBean.getBarcoverurl();
    	    			videoModel.introduce = broadcastBean.getIntroduce();
    	    			videoModel.area = broadcastBean.getArea();
    	    			videoModel.headurl = broadcastBean.getHeadurl();
    	    			videoModel.nickname = broadcastBean.getNickname();
    	    			videoModel.sex = broadcastBean.getSex();
    	    			videoModel.height = broadcastBean.getHeight();
    	    			videoModel.weight = broadcastBean.getWeight();
    	    			videoModel.bhw = broadcastBean.getBhw();
    	        		// The video model is passed under the "videoModel" key, alongside the
    	        		// fromPush flag.
    	        		mBundle.putSerializable("videoModel", videoModel);
            			ActivityUtils.startActivity(context, PlayActivity.class, mBundle);
            		}
            		return true;
            	}
            	// A null or empty list falls through to the final return false.
            	break;
        }
        return false;
    }
}
