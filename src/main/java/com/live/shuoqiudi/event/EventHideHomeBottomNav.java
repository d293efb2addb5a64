/*
 * Immutable event holding a single final hide flag set at construction.
 */
package com.live.shuoqiudi.event;

public class EventHideHomeBottomNav {
    private final boolean hide;

    public EventHideHomeBottomNav(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
