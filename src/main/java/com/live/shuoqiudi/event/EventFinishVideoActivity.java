package com.live.shuoqiudi.event;

/**
 * Closes the match video screen (the floating player took over or was closed).
 */
public class EventFinishVideoActivity extends EventBase {
}
