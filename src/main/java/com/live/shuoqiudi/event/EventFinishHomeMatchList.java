package com.live.shuoqiudi.event;

import java.util.List;

/**
 * The ids of the matches that the home socket reports as finished.
 */
public class EventFinishHomeMatchList extends EventBase {
    public List<String> finishData;

    public EventFinishHomeMatchList(List<String> finishData) {
        this.finishData = finishData;
    }
}
