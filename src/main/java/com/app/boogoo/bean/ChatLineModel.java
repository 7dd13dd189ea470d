/*
 * Represents one chat line as public fields on top of the inherited common response fields. The
 * sender sits in the nested from class, and a received gift can come along as giftmodel.
 */
package com.app.boogoo.bean;

public class ChatLineModel extends CommonBean{
    public int type;
    public String id;
    public String headurl;
    public String nickname;
    public from from;
    public GiftBean.AcceptGift giftmodel;

    public static class  from{
        public String uid;
        public String name;
        public String headphoto;
        public String level;
        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null field prints as 'null'.
            return "from{" +
                    "uid='" + uid + '\'' +
                    ", name='" + name + '\'' +
                    ", headphoto='" + headphoto + '\'' +
                    ", level='" + level + '\'' +
                    '}';
        }
    }
}
