package com.live.shuoqiudi.event;

/**
 * The user entered a chat room: the chat list loads the bubble settings for it.
 */
public class EventShowChatBubble extends EventBase {
    private final String roomId;

    public EventShowChatBubble(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
