/*
 * Holds one team's injury data: its id, its name and a list of per-player Bean entries. It extends
 * BaseVo and carries no logic beyond getters and setters. Each Bean stores a player's logo,
 * Chinese name, id, reason text, team name and two integer codes.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketBallInjuresRoll extends BaseVo {
    private int team_id;
    private String team_name;
    /**
     * Starts as an empty list, so getInjuryList returns non-null until a caller passes null to
     * setInjuryList. The setter stores the caller's list reference as it is.
     */
    private List<Bean> injuryList = new ArrayList<>();

    public List<Bean> getInjuryList() {
        return injuryList;
    }

    public int getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setInjuryList(List<Bean> injuryList) {
        this.injuryList = injuryList;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    /**
     * Implements Serializable, so an entry can go through Java serialization as long as its fields
     * are strings and ints.
     */
    public static class Bean implements Serializable{
        private String logo;
        private String name_zh;
        private int player_id;
        private String reason;
        /**
         * status and type are plain ints, and their values are not checked or interpreted anywhere
         * in this class.
         */
        private int status;
        private String team_name;
        private int type;

        public String getLogo() {
            return logo;
        }

        public String getName_zh() {
            return name_zh;
        }

        public int getPlayer_id() {
            return player_id;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

        public String getTeam_name() {
            return team_name;
        }

        public int getType() {
            return type;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName_zh(String name_zh) {
            this.name_zh = name_zh;
        }

        public void setPlayer_id(int player_id) {
            this.player_id = player_id;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
