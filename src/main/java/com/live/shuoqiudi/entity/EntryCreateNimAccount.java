/*
 * Holds an account-creation response: message, code, user id, nickname, mobile, accid, deivceid,
 * token and status. Every field is a plain property with a getter and setter, on top of whatever
 * BaseVo holds.
 */
package com.live.shuoqiudi.entity;

public class EntryCreateNimAccount   extends BaseVo {

     private String msg;
     /**
      * uid is a primitive int that reads 0 when unset, while status below is a boxed Integer that
      * can stay null.
      */
     private int uid;
     private String code;
     private String nickname;
     private String mobile;
     private String accid;
     private String deivceid;
     private String token;
     private Integer status;

    public String getAccid() {
        return accid;
    }

    public String getCode() {
        return code;
    }

    public String getDeivceid() {
        return deivceid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * May return null; unboxing it into an int throws NullPointerException, so null-check first.
     */
    public Integer getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeivceid(String deivceid) {
        this.deivceid = deivceid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Prints every field of this class, quoting the strings and leaving uid and status bare, so an
     * unset status prints as status=null; BaseVo state is not included.
     */
    @Override
    public String toString() {
        return "EntryCreateNimAccount{" +
                "msg='" + msg + '\'' +
                ", uid=" + uid +
                ", code='" + code + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", accid='" + accid + '\'' +
                ", deivceid='" + deivceid + '\'' +
                ", token='" + token + '\'' +
                ", status=" + status +
                '}';
    }
}
