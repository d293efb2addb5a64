package com.live.shuoqiudi.event;

import java.util.List;

/**
 * The ids of the matches that the home socket reports as live.
 */
public class EventFreshHomeMatchList extends EventBase {
    public List<String> liveData;

    public EventFreshHomeMatchList(List<String> liveData) {
        this.liveData = liveData;
    }
}
