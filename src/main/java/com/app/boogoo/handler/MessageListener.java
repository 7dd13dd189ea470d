package com.app.boogoo.handler;

import android.os.Message;

/**
 * 处理 Handler 传来的消息
 *
 */
public interface MessageListener {

    /**
     * 具体业务中处理 handleMessage(Message msg) 方法
     *
     * @param msg 处理的消息
     */
    void onMessage(Message msg);

}
