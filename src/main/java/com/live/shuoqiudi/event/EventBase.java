package com.live.shuoqiudi.event;

/**
 * Base of the events the host posts on its bus.
 */
public class EventBase {
}
