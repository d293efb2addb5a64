/*
 * Event carrying a chat message text and a color string as public fields filled by the
 * constructor.
 */
package com.live.shuoqiudi.event;

public class EventAddMessageToChat extends EventBase{
    public String message;
    public String color;
    public EventAddMessageToChat(String message,String color) {
        this.message = message;
        this.color = color;
    }
}
