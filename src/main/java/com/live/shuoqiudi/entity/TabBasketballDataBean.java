/*
 * Holds the response for one basketball match analysis: msg, code and token sit at the top, and
 * data carries a DataBean tree built from nested static classes. DataBean groups per-side values
 * (home_compare/away_compare, home_rank/away_rank), match tables stored as lists of string rows
 * (result, fixture, recent_match) and a score-difference tree. The classes only store and return
 * values; none of them computes, checks or copies anything. Callers read the tree by walking
 * getters and must handle any branch being null, since object fields start null and int fields
 * start 0 until set.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * Top-level envelope for the response; code and msg are kept as strings, so any check against a
 * status value has to be a string comparison rather than a numeric one.
 */
public class TabBasketballDataBean extends BaseVo {

    private String msg;
    private String code;
    /**
     * Null until set, and every getter further down the tree can also return null, so a chain such
     * as getData().getHome_rank().getName() needs a null check at each step.
     */
    private DataBean data;
    private String token;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Appends data through DataBean.toString, so the nested values appear inline in the same
        // string.
        return "TabBasketballDataBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * Payload of the response. Home and away share one class per kind of data, so code written for
     * one side can serve the other by switching between the getHome_x and getAway_x getters.
     */
    public static class DataBean {

        private ResultBean result;
        private FixtureBean fixture;
        private RecentMatchBean recent_match;
        /**
         * Primitive int, so an id that was never set reads as 0 rather than null, and 0 cannot be
         * told apart from a missing id.
         */
        private int id;
        private HomeCompareBean home_compare;
        private HomeCompareBean away_compare;
        private HomeRankBean home_rank;
        private HomeRankBean away_rank;

        public HomeCompareBean getAway_compare() {
            return away_compare;
        }

        public HomeRankBean getAway_rank() {
            return away_rank;
        }

        public FixtureBean getFixture() {
            return fixture;
        }

        public HomeCompareBean getHome_compare() {
            return home_compare;
        }

        public HomeRankBean getHome_rank() {
            return home_rank;
        }

        public int getId() {
            return id;
        }

        public RecentMatchBean getRecent_match() {
            return recent_match;
        }

        public ResultBean getResult() {
            return result;
        }

        /**
         * Root of the score-difference tree: ScoreDiffDataBean holds a ScoreDiffGroupBean for
         * normal and one for same_home_away, each group holds a home and an away
         * ScoreDiffTeamBean, and each team holds a win and a lose ScoreDiffBucketBean.
         */
        private ScoreDiffDataBean score_diff_data;

        public ScoreDiffDataBean getScore_diff_data() {
            return score_diff_data;
        }

        public void setScore_diff_data(ScoreDiffDataBean score_diff_data) {
            this.score_diff_data = score_diff_data;
        }

        public void setAway_compare(HomeCompareBean away_compare) {
            this.away_compare = away_compare;
        }

        public void setAway_rank(HomeRankBean away_rank) {
            this.away_rank = away_rank;
        }

        public void setFixture(FixtureBean fixture) {
            this.fixture = fixture;
        }

        public void setHome_compare(HomeCompareBean home_compare) {
            this.home_compare = home_compare;
        }

        public void setHome_rank(HomeRankBean home_rank) {
            this.home_rank = home_rank;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRecent_match(RecentMatchBean recent_match) {
            this.recent_match = recent_match;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // result, fixture and recent_match have no toString of their own, so they print as
            // class name and hash code rather than as their rows.
            return "DataBean{" +
                    "result=" + result +
                    ", fixture=" + fixture +
                    ", recent_match=" + recent_match +
                    ", id=" + id +
                    ", home_compare=" + home_compare +
                    ", away_compare=" + away_compare +
                    ", home_rank=" + home_rank +
                    ", away_rank=" + away_rank +
                    '}';
        }

        /**
         * Holds two groups of the same shape, normal and same_home_away; this class does not
         * decide which matches each group covers, it only stores what it is given.
         */
        public static class ScoreDiffDataBean {
            private ScoreDiffGroupBean normal;

            public ScoreDiffGroupBean getNormal() {
                return normal;
            }

            public void setNormal(ScoreDiffGroupBean normal) {
                this.normal = normal;
            }

            public ScoreDiffGroupBean getSame_home_away() {
                return same_home_away;
            }

            public void setSame_home_away(ScoreDiffGroupBean same_home_away) {
                this.same_home_away = same_home_away;
            }

            private ScoreDiffGroupBean same_home_away;
        }

        /**
         * Per-side comparison values. The numeric fields are boxed Double, so an unset value stays
         * null and unboxing it into a double throws NullPointerException; sanfen, faqiu and toulan
         * are strings and must be parsed before any arithmetic.
         */
        public static class HomeCompareBean {

            private Double lanban;
            private Double gaimao;
            private String sanfen;
            private Double zhugong;
            private String faqiu;
            private String toulan;
            private Double qiangduan;
            private Double defen;

            public Double getDefen() {
                return defen;
            }

            public String getFaqiu() {
                return faqiu;
            }

            public Double getGaimao() {
                return gaimao;
            }

            public Double getLanban() {
                return lanban;
            }

            public Double getQiangduan() {
                return qiangduan;
            }

            public String getSanfen() {
                return sanfen;
            }

            public String getToulan() {
                return toulan;
            }

            public Double getZhugong() {
                return zhugong;
            }

            public void setDefen(Double defen) {
                this.defen = defen;
            }

            public void setFaqiu(String faqiu) {
                this.faqiu = faqiu;
            }

            public void setGaimao(Double gaimao) {
                this.gaimao = gaimao;
            }

            public void setLanban(Double lanban) {
                this.lanban = lanban;
            }

            public void setQiangduan(Double qiangduan) {
                this.qiangduan = qiangduan;
            }

            public void setSanfen(String sanfen) {
                this.sanfen = sanfen;
            }

            public void setToulan(String toulan) {
                this.toulan = toulan;
            }

            public void setZhugong(Double zhugong) {
                this.zhugong = zhugong;
            }

            @Override
            public String toString() {
                return "HomeCompareBean{" +
                        "lanban=" + lanban +
                        ", gaimao=" + gaimao +
                        ", sanfen='" + sanfen + '\'' +
                        ", zhugong=" + zhugong +
                        ", faqiu='" + faqiu + '\'' +
                        ", toulan='" + toulan + '\'' +
                        ", qiangduan=" + qiangduan +
                        ", defen=" + defen +
                        '}';
            }
        }

        /**
         * Per-side ranking row. paiming is a primitive int and reads 0 when unset; every other
         * field, win and lost included, is a String, so counts must be parsed before they are
         * added or compared numerically.
         */
        public static class HomeRankBean {

            private String jinqi_zhanji;
            private String shenglv;
            private String kechang_zhanji;
            private int paiming;
            private String name;
            private String zhuchang_zhanji;
            private String jin10_zhanji;
            private String win;
            private String lost;

            public String getJin10_zhanji() {
                return jin10_zhanji;
            }

            public String getJinqi_zhanji() {
                return jinqi_zhanji;
            }

            public String getKechang_zhanji() {
                return kechang_zhanji;
            }

            public String getLost() {
                return lost;
            }

            public String getName() {
                return name;
            }

            public int getPaiming() {
                return paiming;
            }

            public String getShenglv() {
                return shenglv;
            }

            public String getWin() {
                return win;
            }

            public String getZhuchang_zhanji() {
                return zhuchang_zhanji;
            }

            public void setJin10_zhanji(String jin10_zhanji) {
                this.jin10_zhanji = jin10_zhanji;
            }

            public void setJinqi_zhanji(String jinqi_zhanji) {
                this.jinqi_zhanji = jinqi_zhanji;
            }

            public void setKechang_zhanji(String kechang_zhanji) {
                this.kechang_zhanji = kechang_zhanji;
            }

            public void setLost(String lost) {
                this.lost = lost;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaiming(int paiming) {
                this.paiming = paiming;
            }

            public void setShenglv(String shenglv) {
                this.shenglv = shenglv;
            }

            public void setWin(String win) {
                this.win = win;
            }

            public void setZhuchang_zhanji(String zhuchang_zhanji) {
                this.zhuchang_zhanji = zhuchang_zhanji;
            }

            @Override
            public String toString() {
                return "HomeRankBean{" +
                        "jinqi_zhanji='" + jinqi_zhanji + '\'' +
                        ", shenglv='" + shenglv + '\'' +
                        ", kechang_zhanji='" + kechang_zhanji + '\'' +
                        ", paiming=" + paiming +
                        ", name='" + name + '\'' +
                        ", zhuchang_zhanji='" + zhuchang_zhanji + '\'' +
                        ", jin10_zhanji='" + jin10_zhanji + '\'' +
                        ", win='" + win + '\'' +
                        ", lost='" + lost + '\'' +
                        '}';
            }
        }

        /**
         * Each list is a table: the outer list holds rows and each inner list holds the cells of
         * one row as strings. home, away and vs are independent tables with no enforced row count
         * or row width.
         */
        public static class ResultBean {
            private List<List<String>> home;
            private List<List<String>> away;
            private List<List<String>> vs;

            /**
             * Returns the stored list itself, not a copy, so any change a caller makes to it shows
             * up in this bean.
             */
            public List<List<String>> getAway() {
                return away;
            }

            public List<List<String>> getHome() {
                return home;
            }

            public List<List<String>> getVs() {
                return vs;
            }

            public void setAway(List<List<String>> away) {
                this.away = away;
            }

            public void setHome(List<List<String>> home) {
                this.home = home;
            }

            public void setVs(List<List<String>> vs) {
                this.vs = vs;
            }
        }

        /**
         * Same rows-of-string-cells layout as ResultBean, with only a home and an away table.
         */
        public static class FixtureBean {
            private List<List<String>> home;
            private List<List<String>> away;

            public List<List<String>> getAway() {
                return away;
            }

            public List<List<String>> getHome() {
                return home;
            }

            public void setAway(List<List<String>> away) {
                this.away = away;
            }

            public void setHome(List<List<String>> home) {
                this.home = home;
            }
        }

        /**
         * Same rows-of-string-cells layout as FixtureBean; home and away are read and set
         * separately.
         */
        public static class RecentMatchBean {
            private List<List<String>> home;
            private List<List<String>> away;

            public List<List<String>> getAway() {
                return away;
            }

            public List<List<String>> getHome() {
                return home;
            }

            public void setAway(List<List<String>> away) {
                this.away = away;
            }

            public void setHome(List<List<String>> home) {
                this.home = home;
            }
        }

        /**
         * Counts for one win or lose bucket. The away, home and total lists each sit beside their
         * own *_total int, and nothing here sums the lists, so a total agrees with its list only
         * if both were set that way.
         */
        public static class ScoreDiffBucketBean {
            private List<Integer> away;
            private int away_total;
            private List<Integer> home;
            private int home_total;
            private List<Integer> total;
            private int total_total;

            public List<Integer> getAway() {
                return away;
            }

            public int getAway_total() {
                return away_total;
            }

            public List<Integer> getHome() {
                return home;
            }

            public int getHome_total() {
                return home_total;
            }

            public List<Integer> getTotal() {
                return total;
            }

            public int getTotal_total() {
                return total_total;
            }

            public void setAway(List<Integer> away) {
                this.away = away;
            }

            public void setAway_total(int away_total) {
                this.away_total = away_total;
            }

            public void setHome(List<Integer> home) {
                this.home = home;
            }

            public void setHome_total(int home_total) {
                this.home_total = home_total;
            }

            public void setTotal(List<Integer> total) {
                this.total = total;
            }

            public void setTotal_total(int total_total) {
                this.total_total = total_total;
            }
        }

        /**
         * Splits one side's figures into a win bucket and a lose bucket; either one is null if it
         * was never set.
         */
        public static class ScoreDiffTeamBean {
            private ScoreDiffBucketBean lose;

            public ScoreDiffBucketBean getLose() {
                return lose;
            }

            public void setLose(ScoreDiffBucketBean lose) {
                this.lose = lose;
            }

            public ScoreDiffBucketBean getWin() {
                return win;
            }

            public void setWin(ScoreDiffBucketBean win) {
                this.win = win;
            }

            private ScoreDiffBucketBean win;
        }

        /**
         * One group of the score-difference tree: home and away team figures plus ranges, a list
         * of strings. Nothing ties the length of ranges to the lengths of the bucket lists, so
         * code that indexes them together should compare their sizes first.
         */
        public static class ScoreDiffGroupBean {
            private ScoreDiffTeamBean away;
            private ScoreDiffTeamBean home;

            public ScoreDiffTeamBean getAway() {
                return away;
            }

            public ScoreDiffTeamBean getHome() {
                return home;
            }

            public void setAway(ScoreDiffTeamBean away) {
                this.away = away;
            }

            public void setHome(ScoreDiffTeamBean home) {
                this.home = home;
            }

            public List<String> getRanges() {
                return ranges;
            }

            public void setRanges(List<String> ranges) {
                this.ranges = ranges;
            }

            private List<String> ranges;
        }

    }

}
