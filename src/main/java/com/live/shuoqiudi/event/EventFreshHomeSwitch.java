package com.live.shuoqiudi.event;

/**
 * Posted when a home match page is shown: true for the main match page, false for the others.
 */
public class EventFreshHomeSwitch extends EventBase {
    public boolean isOpen;

    public EventFreshHomeSwitch(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
