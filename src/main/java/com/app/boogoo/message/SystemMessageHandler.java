/*
 * Turns system broadcasts from the IM socket into stored messages, notifications and an app-wide
 * broadcast. onReceive parses the outer CommonParseBean and branches on its code. Code 2 goes
 * through parseModel and may raise a notification. Code 3 goes through parseBroadcast and then
 * branches again on the inner type_code. Both parsers also write the shared typeCode and
 * pendingContent fields, which later steps read and overwrite, so the order parse, branch, reset
 * matters. notifyUnread marks unread state unless the message screen is current.
 */
package com.app.boogoo.message;

import android.content.Context;
import android.content.Intent;

import com.app.boogoo.R;
import com.app.boogoo.activity.MessageActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.NotificationBean;
import com.app.boogoo.bean.ReceiveBroadcastModel;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.SystemBroadModel;
import com.app.boogoo.bean.SystemMessage;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.NotificationHelper;
import com.app.libcommon.log.Logger;
import com.app.libcommon.datetime.TimeUtils;
import com.app.libcommon.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageHandler extends BaseMessageHandler{

	private Context context;
	/**
	 * Last type_code parsed by parseModel or parseBroadcast; it is kept between calls.
	 */
	private int typeCode;
	/**
	 * Every stored message and unread tag goes through this one instance.
	 */
	private SystemMessage messageStore = new SystemMessage();
	private final int ZERO = 0;
	private final int ONE = 1;
	private final int TWO = 2;
	private final int THREE = 3;
	private final int FOUR = 4;
	/**
	 * Text for the message being handled. The parsers set it, each type_code may replace it, and
	 * it is cleared only at the end of code 3, so a value left by a code 2 frame can carry into
	 * the next call if parsing fails early.
	 */
	private String pendingContent;

	public SystemMessageHandler(Context context) {
		this.context = context;
	}



	/**
	 * Handles one system frame: a numeric code other than 2 or 3 is ignored, and a non-numeric
	 * code is caught below and ignored too.
	 */
	public void onReceive(int messageType, byte[] data) {
		String raw = decode(data);

		TypeToken<CommonParseBean<ReceiveBroadcastModel>> typeToken =
				new TypeToken<CommonParseBean<ReceiveBroadcastModel>>() {};
		CommonParseBean<ReceiveBroadcastModel> receiveBroadCast = JsonUtils
				.fromJson(raw, typeToken.getType());
		Logger.debug("IM系统消息通知===="+ receiveBroadCast.data.url);
		Logger.debug("IM系统消息通知===="+ receiveBroadCast.msg + "-----"+receiveBroadCast.data);
		Logger.debug("IM系统消息通知===="+ receiveBroadCast.time);
		Logger.debug("IM系统消息通知===="+ receiveBroadCast.code);
		try {
			int code = Integer.parseInt(receiveBroadCast.code);
			// The label lets type 50 leave both switches with break outer, which skips the closing
			// getMessage.action broadcast.
			outer:
			switch (code) {
				case 2:
					// Unread marking happens before parsing, so it still occurs if parseModel
					// fails.
					notifyUnread();
					// Default ticker; for type 52 a non-blank title from the data replaces it.
					String tickertext = context
							.getString(R.string.notify_default_message);
					SystemMessageDBModel systemMessageDBModel = parseModel(receiveBroadCast);
					if (BasicUserInfoManager.getInstance().getUserInfo()!=null && BasicUserInfoManager.getInstance().getUserInfo().userid!=null)
						systemMessageDBModel.uid = BasicUserInfoManager.getInstance().getUserInfo().userid;

					messageStore.add(systemMessageDBModel);
	
	            	switch (systemMessageDBModel.type_code){
	            	case 52:// 「系统消息」-「系统推送」
	            		try {
	            			// A missing msg key throws JSONException, which skips the title lookup
	            			// and leaves pendingContent as parseModel set it.
	            			JSONObject json = new JSONObject(systemMessageDBModel.data);
	            			String msg = json.getString("msg");
	            			try {
								// A missing title throws and is swallowed here, keeping the
								// default ticker.
								if (StringUtils.isNotBlank(json.getString("title")))
									tickertext = json.getString("title");
							} catch (Exception e) {
							}
	            			pendingContent = (msg == null ? "" : msg);
	            		} catch (JSONException e) {
	            			e.printStackTrace();
	            		}
		        	    
		        	    // The notification needs App.officialNotify; the message was already
		        	    // stored either way.
		        	    if(App.officialNotify){
		        	    	NotificationBean noBean = new NotificationBean();
		        		    noBean.setType(0);
		        		    NotificationHelper.showNotification(
		        		    		context,
		        		    		3,
		        					tickertext,// ticker
		        					tickertext,// title
		        					pendingContent,// content
		        					MessageActivity.class, // intent
		        					"com_framework_app_UI_2_UI_KEY_OBJECT",// intent key
		        					noBean);
		        	    }
		        	    // Leaves only the inner switch; the break that follows leaves the outer
		        	    // one.
		        	    break;
					}
					break;
				case 3:// 系统推送
					// The inner JSON comes from the outer msg string, for example
					// {"type_code":"51","data":...}, where data must itself be JSON holding a msg
					// key.
					SystemMessageDBModel systemMessageDBModel1 = parseBroadcast(
							receiveBroadCast.msg, receiveBroadCast);

					Intent intent1 = new Intent();
					String tickText = context
							.getString(R.string.notify_default_ticker);
					String contextTitle = context.getString(R.string.notify_default_title);
					// Fallback text for when no msg was parsed, used for example by type 51
					// feedback that lacks its own msg.
					if (pendingContent == null || "".equals(pendingContent.trim())) 
						pendingContent = contextTitle;
					
				    SystemBroadModel.LiveBroadCast liveBcst;
					switch (systemMessageDBModel1.type_code) {
					case 50: // 「系统消息」-「直播推送」
					
						long currentTime = TimeUtils.currentTimeMillis();
	            		// time is scaled by 1000 so it can be compared with the millisecond clock.
	            		long minute = TimeUtils.getElapsedTime(receiveBroadCast.time*1000L, currentTime, 1);
	            		// Type 50 never stores a message. An age above 30 ends handling through
	            		// break outer, which also skips the closing broadcast.
	            		if(minute > 30)//超过30分钟的消息丢弃
	            			break outer;
	            		
	            		// Live alerts need App.liveNotify on and App.chatRoomActivity null;
	            		// otherwise the break outer below ends handling with no broadcast.
	            		if( App.liveNotify && App.chatRoomActivity == null){
				         	try {
					         		liveBcst = JsonUtils.fromJson(systemMessageDBModel1.data, SystemBroadModel.LiveBroadCast.class);
					         		if(liveBcst == null)
					         			break outer;
					         		String roomtype = liveBcst.roomtype;
		            				String cost = liveBcst.price;
		            				
		            				RoomBean roombean = new RoomBean();
		            				roombean.setRoomid( Integer.parseInt(liveBcst.roomid));
		            				roombean.setIp(liveBcst.roomip.split(":")[0]);
		            				roombean.setPort( Integer.parseInt(liveBcst.roomip.split(":")[1]));
		            				roombean.setRoomType("WATCH");
		            				roombean.setTicket(cost);
		            				roombean.setPassword(liveBcst.Password);
			            			
			            			BasicUserInfoDBModel infoModel = new BasicUserInfoDBModel();
				            		infoModel.userid = liveBcst.uid;
				            		infoModel.headurl = liveBcst.headurl;
				            		infoModel.nickname = liveBcst.nickname;
				            		roombean.setUserInfoDBModel(infoModel);
				            		
				            		String liveHost = context.getString(R.string.notify_live_content, liveBcst.nickname);
				            		// This break, and the one in the catch, leave only the inner
				            		// switch, so the reset and the getMessage.action broadcast
				            		// after it still run.
				            		break;
				         	}  catch (Exception e1) {
								e1.printStackTrace();
								break;
						   }
	            		}
					break outer;
					case 51: // 「系统消息」-「issue推送」
						notifyUnread();
						
						SystemBroadModel.FeedbackBroadCast feedBack;
						feedBack = JsonUtils.fromJson(systemMessageDBModel1.data, SystemBroadModel.FeedbackBroadCast.class);
						
						if(feedBack != null){
							// Without its own msg the feedback keeps pendingContent, which holds
							// either the parsed msg or the default title set above.
							if (feedBack.msg != null) pendingContent = feedBack.msg;
							systemMessageDBModel1.content = pendingContent;
						}
						
						// The message is stored even when fromJson returned null, keeping the
						// content parseBroadcast gave it.
						messageStore.add(systemMessageDBModel1);
						break;
					case 53:
						notifyUnread();
						try {
							JSONObject json = new JSONObject( systemMessageDBModel1.data );
							String msg = json.getString("msg");
							pendingContent = msg;
							try {
								if (StringUtils.isNotBlank(json.getString("title")))
									 json.getString("title");
							} catch (Exception e) {
							}
							
							systemMessageDBModel1.content = msg ;
							// Storing sits inside the try, so a data string without msg leaves
							// this message unstored.
							messageStore.add(systemMessageDBModel1);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						break;
					case 54:// 「系统消息」-「用户关注」
						notifyUnread();
						try {
							if (BasicUserInfoManager.getInstance().getUserInfo()!=null&&BasicUserInfoManager.getInstance().getUserInfo().userid!=null)
								systemMessageDBModel1.uid = BasicUserInfoManager.getInstance().getUserInfo().userid;

							String followStr = context
									.getString(R.string.system_fans_msg);

							JSONObject json = new JSONObject(
									systemMessageDBModel1.data);
							// Content is the nickname followed by the system_follow text. On a
							// JSON failure the message is still stored with parseBroadcast's
							// content.
							pendingContent = json.getString("nickname") + context.getString(R.string.system_follow);
							systemMessageDBModel1.content = pendingContent;
						} catch (JSONException e) {
							e.printStackTrace();
						}
						messageStore.add(systemMessageDBModel1);
						break;
						
					case 55:// 「系统消息」-「领红包消息」
						notifyUnread();
						try {
							if (BasicUserInfoManager.getInstance().getUserInfo()!=null&&BasicUserInfoManager.getInstance().getUserInfo().userid!=null)
								systemMessageDBModel1.uid = BasicUserInfoManager.getInstance().getUserInfo().userid;

							String followRedPacket = context
									.getString(R.string.system_red_msg);
							JSONObject json = new JSONObject(
									systemMessageDBModel1.data);
							String msg = json.getString("msg");
							String amount = json.getString("amount");
							String name = json.getString("nickname");
							// A blank msg is rebuilt from system_ret_tips2 with nickname and
							// amount as the two format arguments. All three keys must exist, or
							// getString throws and nothing is stored.
							if( StringUtils.isBlank(msg ) )
								msg = String.format( context.getString(R.string.system_ret_tips2) , name, amount );
							pendingContent = msg;
							
							systemMessageDBModel1.content = pendingContent;
							messageStore.add(systemMessageDBModel1);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					default:
						break;
					}
					
					// Clears the carried text so the next code 3 frame starts from its own msg or
					// the default title.
					pendingContent = "";
					// Every code 3 frame that reaches here, known type or not, is announced with
					// getMessage.action.
					intent1.setAction("getMessage.action");

					context.sendBroadcast(intent1);
					break;
					
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		
		
	}

    /**
     * Builds a stored-message model from the inner JSON string and sets typeCode and
     * pendingContent as side effects. Any exception is printed and the partly filled model is
     * returned, so every field after the failing step stays unset.
     */
    private SystemMessageDBModel parseBroadcast(String json,
                                                CommonParseBean<ReceiveBroadcastModel> broadCast) {
            SystemMessageDBModel model = null;
            try {
                model = new SystemMessageDBModel();
                JSONObject dataJson = new JSONObject(json);
                String type = dataJson.getString("type_code");
                typeCode = Integer.parseInt(type);
                model.type_code = typeCode;
    
                String data = dataJson.getString("data");
                model.data = data;
                model.datetime = broadCast.time+"";
    
                JSONObject json2 = new JSONObject(data);
                pendingContent = json2.getString("msg");
                model.isread = "0";// 1:已读 0：未读
                model._data = broadCast.data.url;
                if (BasicUserInfoManager.getInstance().getUserInfo()!=null && BasicUserInfoManager.getInstance().getUserInfo().userid!=null)
                    model.uid = BasicUserInfoManager.getInstance().getUserInfo().userid;
                model.content = pendingContent;
                model.localtime = System.currentTimeMillis();
            }catch (Exception e) {
                e.printStackTrace();
            }
           
            return model;
    
    }


	/**
	 * Works like parseBroadcast but reads the inner JSON from broadCast.msg. localtime and uid are
	 * set before the try, so they survive a parse failure.
	 */
	private SystemMessageDBModel parseModel(CommonParseBean<ReceiveBroadcastModel> broadCast) {
		SystemMessageDBModel model = new SystemMessageDBModel();
		model.localtime = System.currentTimeMillis();
		if (BasicUserInfoManager.getInstance().getUserInfo()!=null && BasicUserInfoManager.getInstance().getUserInfo().userid!=null)
			model.uid = BasicUserInfoManager.getInstance().getUserInfo().userid;
		
		try {
			model._data = broadCast.data.url;
			JSONObject json = new JSONObject(broadCast.msg);
			String type = json.getString("type_code");
			typeCode = Integer.parseInt(type);
			model.type_code = typeCode;
			
			String data = json.getString("data");
			model.data = data;
			model.datetime = broadCast.time + "";
			
			model.isread = "0";
			
			JSONObject json2 = new JSONObject(data);
			pendingContent = json2.getString("msg");
			model.content = pendingContent;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

	/**
	 * Adds the unread tag unless App.pendingText equals MessageActivity's simple class name.
	 */
	private void notifyUnread() {
		if(!MessageActivity.class.getSimpleName().equals(App.pendingText)){
			messageStore.addUnReadTag(context);
		}
	}

}
