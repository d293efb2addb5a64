/*
 * Carries the filter and paging options for a match list request as public fields with defaults,
 * and copy() builds an independent request from them so a caller can change one without touching
 * the other. Paging starts at page 1 with 20 items; level and zhuboType default to -1, string
 * filters to empty, and zoneId to the default time zone id.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.TimeZone;

public class HomeMatchFilterRequest implements Serializable {
    public int type;
    public int cid;
    public int ishot;
    public int pageNum = 1;
    public int pageSize = 20;

    public String starttime = "";
    public String endtime = "";
    public String token = "";

    public int uid;
    /**
     * Starts at -1, which differs from the 0 that the other unset int fields start at.
     */
    public int level = -1;
    public String name = "";//联赛简称
    public String cids = "";//联赛id 多个以,号分割
    public String types = "";
    /**
     * Read once when the object is built, so a later change to the default time zone does not
     * update an existing request; copy() keeps the stored id instead of reading it again.
     */
    public String zoneId = TimeZone.getDefault().getID();
    public String teamIds = "";
    public int zhuboType = -1;
    public String zhubos = "";// 主播id
    public boolean isResult;
    public int topKind;

    public HomeMatchFilterRequest() {

    }

    /**
     * Copies all nineteen fields one by one; since each is a primitive or an immutable String, the
     * copy shares no mutable state. A field added to the class must be added here too, or the copy
     * keeps that field's default.
     */
    public HomeMatchFilterRequest copy() {
        HomeMatchFilterRequest filterRequest = new HomeMatchFilterRequest();
        filterRequest.
                topKind = topKind;
        filterRequest.
                isResult = isResult;
        filterRequest.
                type = type;
        filterRequest.
                cid = cid;
        filterRequest.
                ishot = ishot;
        filterRequest.
                pageNum = pageNum;
        filterRequest.
                pageSize = pageSize;
        filterRequest.
                starttime = starttime;
        filterRequest.
                endtime = endtime;
        filterRequest.
                token = token;
        filterRequest.
                uid = uid;
        filterRequest.
                level = level;
        filterRequest.
                name = name;
        filterRequest.
                cids = cids;
        filterRequest.
                types = types;
        filterRequest.
                zoneId = zoneId;
        filterRequest.
                teamIds = teamIds;
        filterRequest.
                zhuboType = zhuboType;
        filterRequest.
                zhubos = zhubos;
        return filterRequest;
    }
}
