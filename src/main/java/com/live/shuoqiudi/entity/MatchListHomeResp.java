/*
 * One page of match entries along with its paging values and a token. The two list fields dadaList
 * and dataList bind to different keys and are separate, so filling one does not fill the other.
 * toString shows only dadaList and token.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class MatchListHomeResp extends BaseVo {
    public String token;
    public List<MatchEntry> dadaList;
    public int currentPage;
    public String starttime;

    /**
     * Separate from dadaList and not included in toString.
     */
    public List<MatchEntry> dataList;
    public int total;
    public int live_type;
    public int totalPage;


    /**
     * Plain accessors for currentPage and starttime; the other fields are read directly.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    @NonNull
    @Override
    public String toString() {
        return "MatchListHomeResp{" +
                "dadaList=" + dadaList +
                ", token='" + token + '\'' +
                '}';
    }
}
