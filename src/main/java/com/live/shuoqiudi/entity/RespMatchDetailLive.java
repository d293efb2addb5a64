/*
 * Carries one match's live-detail data: timer, score, stats, text-live entries, incidents, shot
 * points, players, half and trend stats, venue environment, ratings, highlights and a token.
 * Several lists (timer, score, shootPoint, players) hold generic Object values, so their element
 * shape is left to whoever reads them. The nested Environment, RatingMap and MatchHighlightItem
 * types implement Serializable on their own. toString gives a debug summary that shortens the
 * bulky fields.
 */
package com.live.shuoqiudi.entity;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RespMatchDetailLive extends BaseVo {
    public long id;
    public List<Object> timer;
    public List<Object> score;
    public List<EntryMatchDetailLiveStats> stats;
    public Map<Integer, EntryMatchDetailLiveStats> statMap;
    public List<EntryMatchDetailLiveTextLive> tlive;
    public List<List<EntryMatchDetailLiveTextLive>> textLiveEventList;
    public List<EntryMatchDetailLiveEvent> incidents;
    public List<List<Object>> shootPoint;
    public List<Object> players;          //阵容球员
    public MatchHalfTeamStats matchHalfTeamStats; //半场数据
    public PlayerStats playerStats;
    public MatchTrendDetail matchTrendDetail;
    public Environment environment;
    public RatingMap ratingMap;
    public List<MatchHighlightItem> matchHighlightDetail;
    public String token;

    @Override
    public String toString() {
        // shootPoint, players and matchHighlightDetail print as a count followed by an app string
        // resource, and playerStats only as a resource string, so their contents never appear;
        // statMap and textLiveEventList are not printed at all. A null field prints as the text
        // null. The resource lookups go through CoreApplicationLike.getApplicationLike(), so
        // toString reaches app resources whenever any of those four fields is non-null.
        return "RespMatchDetailLive{" +
                "timer=" + timer +
                ", score=" + score +
                ", stats=" + stats +
                ", tlive=" + tlive +
                ", incidents=" + incidents +
                ", id=" + id +
                ", matchHalfTeamStats=" + matchHalfTeamStats +
                ", matchTrendDetail=" + matchTrendDetail +
                ", shootPoint=" + (shootPoint != null ? (shootPoint.size() + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0021)) : "null") +
                ", players=" + (players != null ? (players.size() + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0020)) : "null") +
                ", playerStats=" + (playerStats != null ? CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0022): "null") +
                ", environment=" + environment +
                ", ratingMap=" + ratingMap +
                ", matchHighlightDetail=" + (matchHighlightDetail != null ? (matchHighlightDetail.size() + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0021)) : "null") +
                ", token='" + token + '\'' +
                '}';
    }
    /**
     * Venue conditions: weather is an int code, while humidity, pressure, temperature and wind
     * stay strings, so no units or formatting in them are parsed here.
     */
    public static class Environment implements Serializable{
        public String city;
        public int weather;
        public int capacity;
        public String humidity;
        public String pressure;
        public String nameZh;
        public String temperature;
        public String wind;
    }
    /**
     * A single object, not a java.util.Map: one rating string with logo, name, age, nationality,
     * position, an int preferredFoot and a teamId.
     */
    public static class RatingMap implements Serializable {
        public String rating;
        public String logo;
        public String name;
        public int age;
        public String nationality;
        public String position;
        public int preferredFoot;
        public String teamId;
    }
    /**
     * time is a string while second and position are ints; type is an int code.
     */
    public static class MatchHighlightItem implements Serializable {
        public String time;
        public int type;
        public String cover;
        public int second;
        public int position;
        public String gif;
    }
}
