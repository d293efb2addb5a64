/*
 * Wraps a football live-data message as an EventBaseWs subclass with a nested DataBean payload.
 * The payload holds the match id, half-team stats, trend detail, score, typed stat entries,
 * text-live entries, incident entries and a news information list. Unlike the basketball payload,
 * most lists here use entity types, though score is still a list of untyped Objects. Every
 * DataBean field is null or 0 until its setter runs, and toString reports the three event-style
 * lists only by size.
 */
package com.live.shuoqiudi.event;

import com.live.shuoqiudi.entity.EntryMatchDetailLiveEvent;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveStats;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.entity.MatchHalfTeamStats;
import com.live.shuoqiudi.entity.MatchNewsInformationResp;
import com.live.shuoqiudi.entity.MatchTrendDetail;

import java.util.List;

/**
 * toString joins the inherited msgtype with DataBean.toString, and prints null when data was never
 * set because string concatenation converts null.
 */
public class EventFootBallLiveData extends EventBaseWs {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventFootBallLiveData{" +
                "msgtype=" + msgtype +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private MatchHalfTeamStats matchHalfTeamStats;
        private MatchTrendDetail matchTrendDetail;
        /**
         * Score elements are untyped Objects, so readers must check their types before casting.
         */
        private List<Object> score;
        private List<EntryMatchDetailLiveStats> stats;
        private List<EntryMatchDetailLiveTextLive> tlive;
        private List<EntryMatchDetailLiveEvent> incidents;
        private List<MatchNewsInformationResp.DataBean> informationList;

        /**
         * Stays 0 when never set, and this class alone cannot tell that apart from a real id of 0.
         */
        private int id;

        public int getId() {
            return id;
        }

        public List<EntryMatchDetailLiveEvent> getIncidents() {
            return incidents;
        }

        public List<MatchNewsInformationResp.DataBean> getInformationList() {
            return informationList;
        }

        public MatchHalfTeamStats getMatchHalfTeamStats() {
            return matchHalfTeamStats;
        }

        public MatchTrendDetail getMatchTrendDetail() {
            return matchTrendDetail;
        }

        public List<Object> getScore() {
            return score;
        }

        public List<EntryMatchDetailLiveStats> getStats() {
            return stats;
        }

        public List<EntryMatchDetailLiveTextLive> getTlive() {
            return tlive;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIncidents(List<EntryMatchDetailLiveEvent> incidents) {
            this.incidents = incidents;
        }

        public void setInformationList(List<MatchNewsInformationResp.DataBean> informationList) {
            this.informationList = informationList;
        }

        public void setMatchHalfTeamStats(MatchHalfTeamStats matchHalfTeamStats) {
            this.matchHalfTeamStats = matchHalfTeamStats;
        }

        public void setMatchTrendDetail(MatchTrendDetail matchTrendDetail) {
            this.matchTrendDetail = matchTrendDetail;
        }

        public void setScore(List<Object> score) {
            this.score = score;
        }

        public void setStats(List<EntryMatchDetailLiveStats> stats) {
            this.stats = stats;
        }

        public void setTlive(List<EntryMatchDetailLiveTextLive> tlive) {
            this.tlive = tlive;
        }

        @Override
        public String toString() {
            // tlive, incidents and informationList print as their sizes, or 0 when null. score,
            // stats, matchHalfTeamStats and matchTrendDetail print in full through their own
            // toString.
            return "DataBean{" +
                    "score=" + score +
                    ", matchHalfTeamStats=" + matchHalfTeamStats +
                    ", stats=" + stats +
                    ", tlive=" + (tlive != null ? tlive.size() : 0) +
                    ", incidents=" + (incidents != null ? incidents.size() : 0) +
                    ", informationList=" + (informationList != null ? informationList.size() : 0) +
                    ", matchTrendDetail=" + matchTrendDetail +
                    ", id=" + id +
                    '}';
        }
    }
}
