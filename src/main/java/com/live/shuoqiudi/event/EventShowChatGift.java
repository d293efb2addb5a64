/*
 * Event carrying the anchor name given at construction, which setAnchorName can later replace.
 */
package com.live.shuoqiudi.event;

public class EventShowChatGift extends EventBase {
    private String anchorName;

    public EventShowChatGift(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }
}
