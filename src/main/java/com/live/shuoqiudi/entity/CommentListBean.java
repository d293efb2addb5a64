/*
 * Holds one page of comments. data carries total and the page's items, which are typed with
 * EntryInformationDetail's comment class, not a class nested here. ReplyListBean here copies that
 * class's nested reply bean field for field. The comments in dataList carry the other reply class,
 * so this one cannot be put into their reply lists.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A news item's comments, a page at a time. */
public class CommentListBean extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public int total;
        public List<EntryInformationDetail.DataBean.CommentListBean> dataList;

        public int getTotal() {
            return total;
        }

        public List<EntryInformationDetail.DataBean.CommentListBean> getDataList() {
            return dataList;
        }
    }

    /** A reply to a comment. */
    public static class ReplyListBean extends BaseVo {
        public int id;
        public String nickname;
        public String msg;
        public String createtime;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Only nickname, msg and createtime have setters; id has just a getter, though the public
         * field can still be written.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
