package com.live.shuoqiudi.event;

/**
 * The logged-in user's data changed (log in, log out, profile edits): screens re-read it.
 */
public class EventUpdateUserInfo extends EventBase {
}
