/*
 * Represents a news detail response: code, msg and data. data holds the article, what it links to
 * in redirectList, and related articles in relatedNewsList. The nested CommentListBean and its
 * ReplyListBean describe comments and replies, and the comment page response reuses this comment
 * class for its items. Each class is a holder of public fields with getters. Setters exist only
 * for nickname, msg and createtime on comments and replies, plus replyList on comments. All extend
 * BaseVo and so are Serializable.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/** A news item with its comments and related news; the answer of a comment too. */
public class EntryInformationDetail extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    /**
     * The getters hand out the stored references, so changing a returned list changes the bean
     * itself.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseVo {
        public int id;
        public String title;
        public String content;
        /**
         * Release times stay strings; no class here parses or formats them.
         */
        public String releasetime;
        public List<RedirectBean> redirectList;
        public List<RelatedNewsBean> relatedNewsList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleasetime() {
            return releasetime;
        }

        public List<RedirectBean> getRedirectList() {
            return redirectList;
        }

        public List<RelatedNewsBean> getRelatedNewsList() {
            return relatedNewsList;
        }

        /** A comment with its replies; userIsLike 1 when this user liked it. */
        public static class CommentListBean extends BaseVo {
            public int id;
            public String nickname;
            public String head;
            public String msg;
            public String createtime;
            /**
             * An int flag, not a boolean, so any value other than the liked value reads as not
             * liked only if callers compare with it.
             */
            public int userIsLike;
            /**
             * Typed with the ReplyListBean nested below, not the one in the comment page response.
             */
            public List<ReplyListBean> replyList;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead() {
                return head;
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

            public int getUserIsLike() {
                return userIsLike;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            /**
             * Stores the given list itself, without a copy.
             */
            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            /**
             * Same fields as the comment page response's reply bean, but Java treats the two as
             * unrelated types.
             */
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

        /** What a news item links to: a match (type 1: its teams) or a team or competition. */
        public static class RedirectBean extends BaseVo {
            public int id;
            public int type;
            /**
             * sportId tells which sport a match, team or competition belongs to.
             */
            public int sportId;
            public String name;
            public String logo;
            public String hteam;
            public String ateam;
            public String hteam_logo;
            public String ateam_logo;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getSportId() {
                return sportId;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getHteam() {
                return hteam;
            }

            public String getAteam() {
                return ateam;
            }

            public String getHteam_logo() {
                return hteam_logo;
            }

            public String getAteam_logo() {
                return ateam_logo;
            }
        }

        /**
         * Related article entry: id, title, cover url, label, release time and viewNumber, an int
         * count.
         */
        public static class RelatedNewsBean extends BaseVo {
            public int id;
            public String title;
            public String coverurl;
            public String label;
            public String releasetime;
            public int viewNumber;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public String getLabel() {
                return label;
            }

            public String getReleasetime() {
                return releasetime;
            }

            public int getViewNumber() {
                return viewNumber;
            }
        }
    }
}
