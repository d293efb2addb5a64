/*
 * Extends the group invitation response with display fields for a group, such as a head image URL,
 * status strings and an avatar file name, and nests a notice carousel block. The carousel class
 * has getters but no setters, and its fields are private, so code outside it cannot assign them.
 */
package com.renvovan.rainbowchat.bean;

import com.renvovan.rainbowchat.im.dto.CMDBody4MyselfBeInvitedGroupResponse;

import java.io.Serializable;

public class GroupEntity2 extends CMDBody4MyselfBeInvitedGroupResponse {
    protected String headUrl;

    protected String forbid_status;

    protected String manage_mark;

    protected String online;

    protected String group_avatar_file_name;

    /**
     * Null until setNoticeCarousel is called, so a caller of getNoticeCarousel must handle null.
     */
    protected NoticeCarousel noticeCarousel;

    public String getForbid_status() {
        return forbid_status;
    }

    public String getGroup_avatar_file_name() {
        return group_avatar_file_name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getManage_mark() {
        return manage_mark;
    }

    public NoticeCarousel getNoticeCarousel() {
        return noticeCarousel;
    }

    public String getOnline() {
        return online;
    }

    public void setForbid_status(String forbid_status) {
        this.forbid_status = forbid_status;
    }

    public void setGroup_avatar_file_name(String group_avatar_file_name) {
        this.group_avatar_file_name = group_avatar_file_name;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setManage_mark(String manage_mark) {
        this.manage_mark = manage_mark;
    }

    public void setNoticeCarousel(NoticeCarousel noticeCarousel) {
        this.noticeCarousel = noticeCarousel;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * Implements Serializable and exposes getters only. Unset ints read as 0, content and
     * updateTime read as null, and show reads as false.
     */
    public static class NoticeCarousel implements Serializable {
        private int allowClose;
        /**
         * animMs and stayMs are named as milliseconds and closeReshowHours as hours. None of them
         * is range-checked here, so zero or negative values pass through unchanged.
         */
        private int animMs;
        private int closeReshowHours;
        private String content;
        private int stayMs;
        private int style;
        private String updateTime;
        private boolean show;

        public int getAllowClose() {
            return allowClose;
        }

        public int getAnimMs() {
            return animMs;
        }

        public int getCloseReshowHours() {
            return closeReshowHours;
        }

        public String getContent() {
            return content;
        }

        public int getStayMs() {
            return stayMs;
        }

        public int getStyle() {
            return style;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isShow() {
            return show;
        }
    }
}
