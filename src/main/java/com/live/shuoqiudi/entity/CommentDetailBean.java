/*
 * Holds one comment record with author, content, timestamp, image id, a reply list and a reply
 * count. It is built through a three-argument constructor and changed through setters.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class CommentDetailBean {
    /**
     * nickName	string	回复人昵称
     * userLogo	string	回复人图标
     * id	int	回复id
     * imgId	String	回复图片
     * content	String	回复内容
     * createDate	String	回复时间
     * replyList	List	评论所回复给别人的评论list
     * replyTotal	int	回复数
     */
    private String nickName;
    private String userLogo;
    private int id ;
    private String imgId;
    private String content;
    private String createDate;
    /**
     * Null unless setReplyList is called; replyTotal is a separate int, and no code keeps it equal
     * to this list's size.
     */
    private List<ReplyDetailBean> replyList;
    private int replyTotal;

    /**
     * The only constructor, so no no-argument constructor exists. The three arguments are stored
     * as given without checks, while id and replyTotal start at 0 and userLogo, imgId and
     * replyList stay null until their setters run.
     */
    public CommentDetailBean(String nickName, String content, String createDate) {
        this.nickName = nickName;
        this.content = content;
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getImgId() {
        return imgId;
    }

    public String getNickName() {
        return nickName;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
