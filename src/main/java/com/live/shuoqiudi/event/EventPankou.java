package com.live.shuoqiudi.event;

/**
 * The odds (pankou) of the open match changed: the betting page reloads.
 */
public class EventPankou extends EventBase {
}
