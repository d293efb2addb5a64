package com.live.shuoqiudi.event;

/**
 * Whether the match's chat tab is the one shown.
 */
public class EventSwithChat extends EventBase {
    public boolean isShow;

    public EventSwithChat(boolean isShow) {
        this.isShow = isShow;
    }
}
