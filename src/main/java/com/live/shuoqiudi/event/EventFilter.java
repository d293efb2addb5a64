/*
 * Event carrying one click-tag string. The field is package-private and mutable, so holders can
 * read or replace it through getClickTag and setClickTag.
 */
package com.live.shuoqiudi.event;

public class EventFilter extends EventBase {
    String clickTag;

    public EventFilter(String clickTag) {
        this.clickTag = clickTag;
    }

    public String getClickTag() {
        return clickTag;
    }

    public void setClickTag(String clickTag) {
        this.clickTag = clickTag;
    }

    @Override
    public String toString() {
        return "EventFilter{" +
                "clickTag='" + clickTag + '\'' +
                '}';
    }
}
