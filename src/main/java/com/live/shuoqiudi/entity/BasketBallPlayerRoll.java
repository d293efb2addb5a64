/*
 * Holds one named group of player rows for display or transport. It extends BaseVo and has only
 * getters and setters. Each Bean row pairs a player's id, logo, name and team with four further
 * string fields that this class stores without interpreting.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketBallPlayerRoll extends BaseVo {
    private String name;
    /**
     * Starts as an empty list, so getList is non-null unless setList is given null. setList keeps
     * the caller's reference rather than building a new list.
     */
    private List<Bean> list = new ArrayList<>();

    public List<Bean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Serializable, so rows can pass through Java serialization. The four stat-like fields (ban,
     * data, fen and zhu) are Strings, so any numeric use must parse them first.
     */
    public static class Bean implements Serializable {
        private String ban;
        private String data;
        private String fen;
        private int player_id;
        private String player_logo;
        private String player_name;
        private String team_name;
        private String zhu;

        public String getBan() {
            return ban;
        }

        public String getData() {
            return data;
        }

        public String getFen() {
            return fen;
        }

        public int getPlayer_id() {
            return player_id;
        }

        public String getPlayer_logo() {
            return player_logo;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getZhu() {
            return zhu;
        }

        public void setBan(String ban) {
            this.ban = ban;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public void setPlayer_id(int player_id) {
            this.player_id = player_id;
        }

        public void setPlayer_logo(String player_logo) {
            this.player_logo = player_logo;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setZhu(String zhu) {
            this.zhu = zhu;
        }
    }
}
