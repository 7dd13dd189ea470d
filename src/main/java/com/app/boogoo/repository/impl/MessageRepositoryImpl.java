package com.app.boogoo.repository.impl;

import com.app.boogoo.bean.PotBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.repository.MessageRepository;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息数据源仓库实现
 */
public class MessageRepositoryImpl implements MessageRepository {

    private com.app.boogoo.bean.SystemMessage systemMessage;
    private BasicUserInfoDBModel userInfo;

    public MessageRepositoryImpl() {
        this.userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        this.systemMessage = com.app.boogoo.bean.SystemMessage.getInstance();
    }

    @Override
    public Observable<List<SystemMessageDBModel>> getSystemMessages(long from, long to, String... cls) {
        return Observable.create(SystemMessagesOnSubscribe.create(this, from, to, cls));
    }

    void loadSystemMessages(long from, long to, String[] cls, final Subscriber subscriber) {
        try {
            List<SystemMessageDBModel> list = new ArrayList<>();
            if (userInfo == null) {
                subscriber.onError(new Throwable("用户错误"));
            } else {
                List<SystemMessageDBModel> messages = systemMessage.load(userInfo.userid, from, to, cls);
                if (messages != null && messages.size() > 0) {
                    list.addAll(messages);
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<PotBean> getPot() {
        return Observable.create(PotOnSubscribe.create(this));
    }

    void loadPot(final Subscriber subscriber) {
        try {
            PotBean botBean = new PotBean();
            List<SystemMessageDBModel> systempl = systemMessage.getQuerypot("isread", userInfo.userid, com.app.boogoo.EmotionOptions.MSG_TYPE_SYSTEM);
            List<SystemMessageDBModel> likepl = systemMessage.getQuerypot("isread", userInfo.userid, com.app.boogoo.EmotionOptions.MSG_TYPE_LIKE);
            List<SystemMessageDBModel> commonpl = systemMessage.getQuerypot("isread", userInfo.userid, com.app.boogoo.EmotionOptions.MSG_TYPE_COMMON);
            if (systempl != null) {
                botBean.systemPot += systempl.size();
            }

            if (likepl != null) {
                botBean.systemPot += likepl.size();
            }
            if (commonpl != null) {
                botBean.systemPot += commonpl.size();
            }
            List<SystemMessageDBModel> redpl = systemMessage.getQuerypot("isread", userInfo.userid, "55");
            if (redpl != null) {
                botBean.redpacketPot += redpl.size();
            }
            List<SystemMessageDBModel> bldpl = systemMessage.getQuerypot("isread", userInfo.userid, "54");
            if (bldpl != null) {
                botBean.fansPot += bldpl.size();
            }
            subscriber.onNext(botBean);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
