package com.live.shuoqiudi.event;

/**
 * Asks the match-list pages to reload their lists (the top refresh button, the other-sports page).
 */
public class EventCatMatchListRefresh extends EventBase {
}
