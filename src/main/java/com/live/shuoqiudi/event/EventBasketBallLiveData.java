/*
 * Holds a basketball live-data message as an EventBaseWs subclass, with a nested DataBean payload
 * that getters and setters expose. The payload holds a match id, trend detail, score, stats,
 * text-live rows, shoot points and players. Fields stay null or 0 until set. Both toString methods
 * are safe to call on a partly filled object, and the larger lists are printed by size only.
 */
package com.live.shuoqiudi.event;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchTrendDetail;

import java.util.List;

/**
 * msgtype is inherited from EventBaseWs and is printed alongside data in toString.
 */
public class EventBasketBallLiveData extends EventBaseWs {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventBasketBallLiveData{" +
                "msgtype=" + msgtype +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int id;
        private MatchTrendDetail matchTrendDetail;
        /**
         * Score and players hold untyped Objects, so readers must check each element's type before
         * casting.
         */
        private List<Object> score;
        /**
         * Each stat row is a list of integers with no named fields, so its meaning depends only on
         * position within the inner list. Shoot points are likewise untyped nested lists.
         */
        private List<List<Integer>> stats;
        private List<List<String>> tlive;
        private List<List<Object>> shootPoint;
        private List<Object> players;

        public int getId() {
            return id;
        }

        public MatchTrendDetail getMatchTrendDetail() {
            return matchTrendDetail;
        }

        public List<Object> getPlayers() {
            return players;
        }

        public List<Object> getScore() {
            return score;
        }

        public List<List<Object>> getShootPoint() {
            return shootPoint;
        }

        public List<List<Integer>> getStats() {
            return stats;
        }

        public List<List<String>> getTlive() {
            return tlive;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMatchTrendDetail(MatchTrendDetail matchTrendDetail) {
            this.matchTrendDetail = matchTrendDetail;
        }

        public void setPlayers(List<Object> players) {
            this.players = players;
        }

        public void setScore(List<Object> score) {
            this.score = score;
        }

        public void setShootPoint(List<List<Object>> shootPoint) {
            this.shootPoint = shootPoint;
        }

        public void setStats(List<List<Integer>> stats) {
            this.stats = stats;
        }

        public void setTlive(List<List<String>> tlive) {
            this.tlive = tlive;
        }

        @Override
        public String toString() {
            // tlive prints only its size, or 0 when null. shootPoint prints its size followed by a
            // string resource text, or the word null. The output therefore stays short whatever
            // the list lengths, but printing a non-null shootPoint needs the application object.
            return "DataBean{" +
                    "id=" + id +
                    ", score=" + score +
                    ", stats=" + stats +
                    ", tlive=" + (tlive != null ? tlive.size() : 0) +
                    ", players=" + players +
                    ", matchTrendDetail=" + matchTrendDetail +
                    ", shootPoint=" + (shootPoint != null ? shootPoint.size() + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0021) : "null") +
                    '}';
        }

    }
}
