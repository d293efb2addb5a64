/*
 * Holds an online update as an EventBaseWs subclass. It carries score and time strings, online,
 * mid, hascount and status ints, two public tip strings, a public pos, and a list of
 * LikeMatchListBean entries. Each LikeMatchListBean is a flat record with id, cid, type, status,
 * status_up and status_up_name, score, time and online_num, plus hteam and ateam ids, names and
 * logos, all reached through getters and setters. Both toString methods print every private field,
 * so the outer text embeds each entry's full text.
 */
package com.live.shuoqiudi.event;

import java.util.List;

public class EventPlayerOnline extends EventBaseWs {

    private String score;
    /**
     * online, mid, hascount and status stay 0 until their setters run.
     */
    private int online;
    private int mid;
    private String time;
    private int hascount;
    private int status;

    /**
     * Null until set. toString then prints null for it instead of throwing, because string
     * concatenation converts null.
     */
    private List<LikeMatchListBean> likeMatchList;
    /**
     * tips_head and tips_foot are public fields with no getters or setters, and toString leaves
     * them out.
     */
    public String tips_head;
    public String tips_foot;
    /**
     * Every new instance starts with pos at 1, not 0. pos is public, so any caller can change it
     * directly, and it is not included in toString.
     */
    public int pos = 1;

    public int getHascount() {
        return hascount;
    }

    public List<LikeMatchListBean> getLikeMatchList() {
        return likeMatchList;
    }

    public int getMid() {
        return mid;
    }

    public int getOnline() {
        return online;
    }

    public String getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setHascount(int hascount) {
        this.hascount = hascount;
    }

    public void setLikeMatchList(List<LikeMatchListBean> likeMatchList) {
        this.likeMatchList = likeMatchList;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints the list through List.toString, which calls LikeMatchListBean.toString for each
        // entry, so the text grows with the list length.
        return "EventPlayerOnline{" +
                "score='" + score + '\'' +
                ", likeMatchList=" + likeMatchList +
                ", online=" + online +
                ", mid=" + mid +
                ", time='" + time + '\'' +
                ", hascount=" + hascount +
                ", status=" + status +
                '}';
    }

    /**
     * A static nested class, so entries can be created without an outer EventPlayerOnline
     * instance.
     */
    public static class LikeMatchListBean {

        /**
         * Field names keep their underscores in the accessor names as well, such as getOnline_num
         * and setStatus_up_name.
         */
        private int online_num;
        private int hteam_id;
        private int type;
        private String score;
        /**
         * status_up and status_up_name are set through separate setters, and nothing here keeps
         * them consistent with each other.
         */
        private int status_up;
        private int ateam_id;
        private String status_up_name;
        private String name;
        private int id;
        private String ateam_name;
        private String ateam_logo;
        private String time;
        private String hteam_name;
        private String hteam_logo;
        private int cid;
        private int status;

        public int getAteam_id() {
            return ateam_id;
        }

        public String getAteam_logo() {
            return ateam_logo;
        }

        public String getAteam_name() {
            return ateam_name;
        }

        public int getCid() {
            return cid;
        }

        public int getHteam_id() {
            return hteam_id;
        }

        public String getHteam_logo() {
            return hteam_logo;
        }

        public String getHteam_name() {
            return hteam_name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOnline_num() {
            return online_num;
        }

        public String getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public int getStatus_up() {
            return status_up;
        }

        public String getStatus_up_name() {
            return status_up_name;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setAteam_id(int ateam_id) {
            this.ateam_id = ateam_id;
        }

        public void setAteam_logo(String ateam_logo) {
            this.ateam_logo = ateam_logo;
        }

        public void setAteam_name(String ateam_name) {
            this.ateam_name = ateam_name;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setHteam_id(int hteam_id) {
            this.hteam_id = hteam_id;
        }

        public void setHteam_logo(String hteam_logo) {
            this.hteam_logo = hteam_logo;
        }

        public void setHteam_name(String hteam_name) {
            this.hteam_name = hteam_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline_num(int online_num) {
            this.online_num = online_num;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_up(int status_up) {
            this.status_up = status_up;
        }

        public void setStatus_up_name(String status_up_name) {
            this.status_up_name = status_up_name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Prints all sixteen fields and wraps string values in single quotes. A null string
            // prints as 'null', so the quotes alone do not show whether a value was null.
            return "LikeMatchListBean{" +
                    "online_num=" + online_num +
                    ", hteam_id=" + hteam_id +
                    ", type=" + type +
                    ", score='" + score + '\'' +
                    ", status_up=" + status_up +
                    ", ateam_id=" + ateam_id +
                    ", status_up_name='" + status_up_name + '\'' +
                    ", name='" + name + '\'' +
                    ", id=" + id +
                    ", ateam_name='" + ateam_name + '\'' +
                    ", ateam_logo='" + ateam_logo + '\'' +
                    ", time='" + time + '\'' +
                    ", hteam_name='" + hteam_name + '\'' +
                    ", hteam_logo='" + hteam_logo + '\'' +
                    ", cid=" + cid +
                    ", status=" + status +
                    '}';
        }
    }
}
