/*
 * Wraps a response code and a results object that holds three maps, p1, p2 and ft, each from a
 * string key to a list of integers. The three getters return null when results is absent, or when
 * that map is absent, never an empty map. toString prints only the size of each map, not its
 * contents.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public class MatchHalfTeamStats extends BaseVo {

    public int code;
    public Results results;

    public Map<String, List<Integer>> getP1() {
        return results != null ? results.p1 : null;
    }

    public Map<String, List<Integer>> getP2() {
        return results != null ? results.p2 : null;
    }

    public Map<String, List<Integer>> getFt() {
        return results != null ? results.ft : null;
    }

    public static class Results {
        public Map<String, List<Integer>> p1;
        public Map<String, List<Integer>> p2;
        public Map<String, List<Integer>> ft;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints 0 for a missing map and the word null when results itself is absent.
        return "MatchHalfTeamStats{" +
                "code=" + code +
                ", results=" + (results != null ?
                ("p1=" + (results.p1 != null ? results.p1.size() : 0) +
                ",p2=" + (results.p2 != null ? results.p2.size() : 0) +
                ",ft=" + (results.ft != null ? results.ft.size() : 0)): "null") +
                '}';
    }
}
