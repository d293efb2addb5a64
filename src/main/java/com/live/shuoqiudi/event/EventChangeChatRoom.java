package com.live.shuoqiudi.event;

/**
 * The match's chat moved to another room; the chat list enters roomid.
 */
public class EventChangeChatRoom extends EventBase {
    public String roomid;

    public EventChangeChatRoom(String roomid) {
        this.roomid = roomid;
    }
}
