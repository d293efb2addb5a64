package com.live.shuoqiudi.event;

/**
 * A pushed score change of the open match.
 */
public class EventMatchDataChange extends EventBase {
    public String homeScore;
    public String awayScore;

    @Override
    public String toString() {
        return "EventMatchDataChange{homeScore=" + homeScore + ", awayScore=" + awayScore + '}';
    }
}
