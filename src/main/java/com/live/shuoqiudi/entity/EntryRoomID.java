/*
 * Plain data holder for a room-entry result: a message, a code, a list of address strings and a
 * room id, each kept as given and reached through getters, setters and a readable toString.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class EntryRoomID extends BaseVo {
    private String msg;
    private String code;
    /**
     * getAddr returns this same list reference, so changes made to the list by a caller are seen
     * here as well.
     */
    private List<String> addr;
    private String roomid;

    public List<String> getAddr() {
        return addr;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setAddr(List<String> addr) {
        this.addr = addr;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    @Override
    public String toString() {
        // The string fields are quoted but addr is not, because the list prints its own elements;
        // null fields print as the word null.
        return "EntryRoomID{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", addr=" + addr +
                ", roomid='" + roomid + '\'' +
                '}';
    }
}
