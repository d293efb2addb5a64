/*
 * Holds a match detail response: msg and code at the top and a nested MatchDetaiData with the
 * match entry, flags, counts, token and related matches. toString prints only the nested data, not
 * msg or code.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchDetailResp extends BaseVo {

    public String msg;
    public String code;
    public MatchDetaiData data;

    @Override
    public String toString() {
        // Concatenating with "" turns a null data into the text null instead of throwing.
        return "" + data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing MatchDetailResp
     * and needs one to be created.
     */
    public class MatchDetaiData implements Serializable {
        public String live_type_onoff;
        public MatchEntry matchinfo;
        public int haslineup;
        public int hascount;
        public int hasrank;
        public int online_num;
        public String token;

        /**
         * Starts as an empty list, so it is non-null unless something assigns null to it.
         */
        public List<LikeMatch> likeMatchList = new ArrayList<>();

        @Override
        public String toString() {
            String result = "MatchDetaiData{" +
                    "live_type_onoff='" + live_type_onoff + '\'' +
                    ", haslineup=" + haslineup +
                    ", hascount=" + hascount +
                    ", hasrank=" + hasrank +
                    ", online_num=" + online_num +
                    ", token='" + token + '\'' +
                    ", matchinfo=" + matchinfo +
                    ", likeMatchList=" + likeMatchList +
                    '}';
            return result;
        }
    }

}
