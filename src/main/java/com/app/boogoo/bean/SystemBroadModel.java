package com.app.boogoo.bean;

/**
 * The data of the system messages that SystemMessageHandler parses with Gson.
 */
public class SystemBroadModel {

    /**
     * type_code 50: an anchor went live. roomip is "host:port".
     */
    public static class LiveBroadCast {
        public String roomid;
        public String roomip;
        public String roomtype;
        public String price;
        public String Password;
        public String uid;
        public String headurl;
        public String nickname;
    }

    /**
     * type_code 51: an answer to the user's feedback.
     */
    public static class FeedbackBroadCast {
        public String msg;
    }
}
