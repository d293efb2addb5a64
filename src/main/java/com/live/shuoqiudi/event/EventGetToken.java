package com.live.shuoqiudi.event;

/**
 * The match list got the home socket's token; the main screen opens the socket with it.
 */
public class EventGetToken extends EventBase {
    public String token;

    public EventGetToken(String token) {
        this.token = token;
    }
}
