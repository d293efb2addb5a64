/*
 * Holds a list of integer lists together with count and per, all printed by toString.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class MatchTrendDetail extends BaseVo {
    public List<List<Integer>> data;
    public int count;
    public int per;

    @NonNull
    @Override
    public String toString() {
        return "MatchTrendDetail{" +
                "data=" + data +
                ", count=" + count +
                ", per=" + per +
                '}';
    }
}
