/*
 * Basketball statistics response holding team rows, player rows for each side, best-player rows
 * and an injury list. InjuryItem describes one injured player.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class RespMatchDetailBasketballStat extends BaseVo {

    public List<EntryMatchBasketballStatTeam> teamList;
    public List<EntryMatchBasketballStatPlayer> awayPlayerList;
    public List<EntryMatchBasketballStatPlayer> homePlayerList;
    public List<EntryMatchBasketballStatBestPlayer> bestPlayerList;
    public List<InjuryItem> injury;

    /**
     * One injury entry. start_time and end_time are primitive longs, so missing times read as 0
     * rather than null.
     */
    public static class InjuryItem extends BaseVo {
        public int id;
        /** 报伤头像 URL */
        public String logo;

        public String reason;
        public int team_id;
        public String position;
        public String short_name_zh;
        public String name_zh;
        public long start_time;
        public long end_time;
        public String short_name_en;
    }
}
