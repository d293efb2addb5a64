package com.live.shuoqiudi.event;

/**
 * Base of the events that carry a match web socket message; msgtype is the message's type
 * (1 live data, 2 football live, 3 odds changes).
 */
public class EventBaseWs extends EventBase {
    public int msgtype;
}
