/*
 * Holds one named group of team rows. It extends BaseVo and has only getters and setters. Each
 * Bean row carries a team's ids, logo and name, conference and division text, and several record
 * fields. Every one of those is a String except the two int ids, so values are kept exactly as
 * received.
 */
package com.live.shuoqiudi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasketBallTeamRoll extends BaseVo {
    private String name;
    /**
     * Starts as an empty list, so getList is non-null unless setList is given null. The setter
     * stores the given reference directly.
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
     * Serializable, so rows can pass through Java serialization. Its name field is separate from
     * the outer class's name, and setting one does not affect the other.
     */
    public static class Bean implements Serializable{
        private String conference;
        private String data;
        private String division;
        private String jinkuang;
        private String name;
        /**
         * name_id and team_id are separate int fields. Nothing here links them to each other or to
         * the outer group.
         */
        private int name_id;
        private int team_id;
        private String team_logo;
        private String team_name;
        /**
         * win_cha, win_lose and win_rate are Strings. Sorting or comparing teams by them needs
         * parsing first, because string order differs from numeric order: "9" sorts after "10".
         */
        private String win_cha;
        private String win_lose;
        private String win_rate;

        public String getConference() {
            return conference;
        }

        public String getData() {
            return data;
        }

        public String getDivision() {
            return division;
        }

        public String getJinkuang() {
            return jinkuang;
        }

        public String getName() {
            return name;
        }

        public int getName_id() {
            return name_id;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getWin_cha() {
            return win_cha;
        }

        public String getWin_lose() {
            return win_lose;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setConference(String conference) {
            this.conference = conference;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public void setJinkuang(String jinkuang) {
            this.jinkuang = jinkuang;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_id(int name_id) {
            this.name_id = name_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setWin_cha(String win_cha) {
            this.win_cha = win_cha;
        }

        public void setWin_lose(String win_lose) {
            this.win_lose = win_lose;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }
    }
}
