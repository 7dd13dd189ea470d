package com.app.boogoo.bean;

import java.util.List;

/**
 * A followed anchor (getFollowedAnchors) with the anchor's tags, lives and videos. expand is the
 * open state of the anchor's group in the list, not part of the answer.
 */
public class CollectionAnchorBean {
    private String nickname;
    private String headurl;
    private List<TagBean> tagList;
    private List<LiveBean> livedata;
    private List<VideoBean> videodata;
    private boolean expand;

    public String getNickname() {
        return nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public List<TagBean> getTagList() {
        return tagList;
    }

    public List<LiveBean> getLivedata() {
        return livedata;
    }

    public List<VideoBean> getVideodata() {
        return videodata;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
