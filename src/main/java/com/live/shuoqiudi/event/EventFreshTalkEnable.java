package com.live.shuoqiudi.event;

/**
 * The countdown reached the time the chat opens: the chat list re-reads whether it may talk.
 */
public class EventFreshTalkEnable extends EventBase {
}
