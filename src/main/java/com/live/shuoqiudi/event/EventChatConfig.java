/*
 * Event carrying an Android Context, an icon URL and a text as public fields set by the
 * constructor.
 */
package com.live.shuoqiudi.event;

import android.content.Context;

public class EventChatConfig extends EventBase{
   public Context context;
   public String iconUrl;
   public String text;

    public EventChatConfig(Context context,String iconUrl,String text) {
        this.context = context;
        this.iconUrl = iconUrl;
        this.text = text;
    }
}
