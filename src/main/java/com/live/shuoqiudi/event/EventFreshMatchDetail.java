package com.live.shuoqiudi.event;

/**
 * The match's start countdown ended: the detail screen reloads the match.
 */
public class EventFreshMatchDetail extends EventBase {
}
