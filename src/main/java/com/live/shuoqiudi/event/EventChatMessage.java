/*
 * Event carrying a chat message, its color and a replayHistory flag. The two-argument constructor
 * delegates with replayHistory set to false.
 */
package com.live.shuoqiudi.event;

public class EventChatMessage extends EventBase{
    public String message;
    public String color;
    public boolean replayHistory;
    public EventChatMessage(String message,String color) {
        this(message,color,false);
    }
    public EventChatMessage(String message,String color,boolean replayHistory) {
        this.message = message;
        this.color = color;
        this.replayHistory = replayHistory;
    }
}
