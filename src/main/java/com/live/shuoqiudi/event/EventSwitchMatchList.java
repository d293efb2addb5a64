package com.live.shuoqiudi.event;

/**
 * The match lists switch between score (1) and index mode.
 */
public class EventSwitchMatchList extends EventBase {
    public int selectPosition;

    public EventSwitchMatchList(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
