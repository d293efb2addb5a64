/*
 * Holds one football match data response as plain mutable objects. A top-level envelope with code,
 * msg and token strings wraps one DataBeanX, which groups injuries, four transfer lists, goal
 * distribution, history rows, recent-match rows and league standings. Every class only stores
 * values: getters hand back the stored reference, and setters replace it without checks, copies or
 * derived fields. Data moves one way, with something filling the tree through the setters and
 * readers walking down from getData() into the nested static classes. Reference fields start null
 * and numeric fields start at zero, so each level needs a null check before a reader descends into
 * it.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * Top of the tree. Its four fields are set independently, and nothing here links a non-null data
 * to any particular code or msg, so readers check both before trusting the payload.
 */
public class TabFootballDataBean extends BaseVo {


    /**
     * code is a String rather than an int, so compare it with equals; == on two strings tests
     * identity and can be false for equal text.
     */
    private String code;
    /**
     * Stays null until setData runs. getData() then returns that null rather than an empty
     * DataBeanX, so callers test it before calling any of its getters.
     */
    private DataBeanX data;
    private String msg;
    /**
     * A plain String with no format or length check on set.
     */
    private String token;

    public String getCode() {
        return code;
    }

    /**
     * Returns the live object, not a copy, so changes made through it show up for every other
     * holder of this bean.
     */
    public DataBeanX getData() {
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

    /**
     * Replaces the whole nested tree in one step. The previous DataBeanX is no longer reachable
     * from this bean, but other references to it stay valid and unchanged.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * Gathers every section of one match's data under a single id. The sections are independent,
     * so any one may be null while others are filled, and readers check each section before use.
     */
    public static class DataBeanX {

        /**
         * An int that is never set stays 0, so an id of 0 cannot be told apart from a value that
         * was never supplied.
         */
        private int id;
        private InjuryBean injury;
        private List<FootballTransferRecordBean> home_transfer_out;// 主队转出
        private List<FootballTransferRecordBean> home_transfer_in; // 主队转入
        /**
         * Away-side counterpart of home_transfer_out. All four transfer lists share
         * FootballTransferRecordBean, so the list a record sits in gives its side and direction,
         * while the record itself carries from_team_id and to_team_id that can be compared against
         * it.
         */
        private List<FootballTransferRecordBean> away_transfer_out;
        /**
         * Away-side counterpart of home_transfer_in, with the same element type and the same
         * null-when-unset rule.
         */
        private List<FootballTransferRecordBean> away_transfer_in;

        /**
         * Goal timing split per team. It is a single object, not a list, so only one distribution
         * exists per DataBeanX.
         */
        private GoalDistributionBean goal_distribution;
        /**
         * History and recent-match rows are stored as lists of string lists, not typed objects;
         * see HistoryBean and RecentMatchBean for how rows are read.
         */
        private HistoryBean history;
        private RecentMatchBean recent_match;
        /**
         * Standings for the competition; one TableBean, whose DataBean holds the all, home and
         * away row lists.
         */
        private TableBean table;

        public int getId() {
            return id;
        }

        public InjuryBean getInjury() {
            return injury;
        }

        public GoalDistributionBean getGoal_distribution() {
            return goal_distribution;
        }

        public HistoryBean getHistory() {
            return history;
        }

        public RecentMatchBean getRecent_match() {
            return recent_match;
        }

        public TableBean getTable() {
            return table;
        }

        /**
         * Returns the stored list itself. Sorting or filtering it in place alters what every later
         * reader of this bean sees, so copy it first when reordering for display.
         */
        public List<FootballTransferRecordBean> getHome_transfer_out() {
            return home_transfer_out;
        }

        public List<FootballTransferRecordBean> getHome_transfer_in() {
            return home_transfer_in;
        }

        public List<FootballTransferRecordBean> getAway_transfer_out() {
            return away_transfer_out;
        }

        public List<FootballTransferRecordBean> getAway_transfer_in() {
            return away_transfer_in;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInjury(InjuryBean injury) {
            this.injury = injury;
        }

        public void setGoal_distribution(GoalDistributionBean goal_distribution) {
            this.goal_distribution = goal_distribution;
        }

        public void setHistory(HistoryBean history) {
            this.history = history;
        }

        public void setRecent_match(RecentMatchBean recent_match) {
            this.recent_match = recent_match;
        }

        public void setTable(TableBean table) {
            this.table = table;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * are visible here too. Passing null clears the section, and readers then get null, not an
         * empty list.
         */
        public void setHome_transfer_out(List<FootballTransferRecordBean> home_transfer_out) {
            this.home_transfer_out = home_transfer_out;
        }

        public void setHome_transfer_in(List<FootballTransferRecordBean> home_transfer_in) {
            this.home_transfer_in = home_transfer_in;
        }

        public void setAway_transfer_out(List<FootballTransferRecordBean> away_transfer_out) {
            this.away_transfer_out = away_transfer_out;
        }

        public void setAway_transfer_in(List<FootballTransferRecordBean> away_transfer_in) {
            this.away_transfer_in = away_transfer_in;
        }

        /**
         * Splits injury entries by side. Both the home and away lists are typed with AwayBeanXXX,
         * so code reading either side uses the same getters and element class.
         */
        public static class InjuryBean {

            private List<AwayBeanXXX> home;
            private List<AwayBeanXXX> away;

            /**
             * Returns null when no home list was set. An empty list and a missing list are
             * different states, and code that iterates must handle both.
             */
            public List<AwayBeanXXX> getHome() {
                return home;
            }

            public List<AwayBeanXXX> getAway() {
                return away;
            }

            public void setHome(List<AwayBeanXXX> home) {
                this.home = home;
            }

            public void setAway(List<AwayBeanXXX> away) {
                this.away = away;
            }

            /**
             * Carries the same nine fields, with the same types, as AwayBeanXXX but is a separate
             * class. An instance of one cannot be passed where the other is expected, so
             * converting between them needs a field-by-field copy.
             */
            public static class HomeBeanXXX {

                /**
                 * end_time and start_time are ints. Nothing here checks that start_time is not
                 * after end_time, and an int tops out at 2,147,483,647, so whatever unit the
                 * payload uses must fit that range.
                 */
                private int end_time;
                private int id;
                private String logo;
                /**
                 * A count held as an int; when never set it reads as 0, the same as a real zero.
                 */
                private int missed_matches;
                private String name;
                private String position;
                private String reason;
                private int start_time;
                /**
                 * type is a bare int with no named constants here, so the meaning of each value is
                 * decided only by the code that reads it.
                 */
                private int type;

                public int getEnd_time() {
                    return end_time;
                }

                public int getId() {
                    return id;
                }

                public String getLogo() {
                    return logo;
                }

                public int getMissed_matches() {
                    return missed_matches;
                }

                public String getName() {
                    return name;
                }

                public String getPosition() {
                    return position;
                }

                public String getReason() {
                    return reason;
                }

                public int getStart_time() {
                    return start_time;
                }

                public int getType() {
                    return type;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setMissed_matches(int missed_matches) {
                    this.missed_matches = missed_matches;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * Element type for both injury lists in InjuryBean. Every setter stores the value as
             * given, including null for logo, name, position and reason, so display code checks
             * each string before use.
             */
            public static class AwayBeanXXX {

                /**
                 * As in HomeBeanXXX, start_time and end_time are independent ints with no ordering
                 * check between them.
                 */
                private int end_time;
                private int id;
                private String logo;
                private int missed_matches;
                private String name;
                private String position;
                private String reason;
                private int start_time;
                /**
                 * A bare int whose values get their meaning only from callers; 0 is also what an
                 * unset field reads as.
                 */
                private int type;

                public int getEnd_time() {
                    return end_time;
                }

                public int getId() {
                    return id;
                }

                public String getLogo() {
                    return logo;
                }

                public int getMissed_matches() {
                    return missed_matches;
                }

                public String getName() {
                    return name;
                }

                public String getPosition() {
                    return position;
                }

                public String getReason() {
                    return reason;
                }

                public int getStart_time() {
                    return start_time;
                }

                public int getType() {
                    return type;
                }

                public void setEnd_time(int end_time) {
                    this.end_time = end_time;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setMissed_matches(int missed_matches) {
                    this.missed_matches = missed_matches;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public void setStart_time(int start_time) {
                    this.start_time = start_time;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }

        /**
         * Holds goal-timing breakdowns. home and away each split again into all, home and away
         * groups of matches, scored and conceded, and goalDistributionResult adds one entry with a
         * count, a percent and a minute range.
         */
        public static class GoalDistributionBean {

            /**
             * home uses HomeBeanXX while away uses AwayBeanX. The two classes have matching
             * getters (getAll, getHome, getAway) but are different types, so shared display code
             * must handle each one separately or copy both into one type.
             */
            private HomeBeanXX home;
            private AwayBeanX away;
            /**
             * A single object, not a list, so it holds only one count, percent and minute range at
             * a time.
             */
            private GoalDistributionResultBean goalDistributionResult;

            public HomeBeanXX getHome() {
                return home;
            }

            public AwayBeanX getAway() {
                return away;
            }

            public GoalDistributionResultBean getGoalDistributionResult() {
                return goalDistributionResult;
            }

            public void setHome(HomeBeanXX home) {
                this.home = home;
            }

            public void setAway(AwayBeanX away) {
                this.away = away;
            }

            public void setGoalDistributionResult(GoalDistributionResultBean goalDistributionResult) {
                this.goalDistributionResult = goalDistributionResult;
            }

            /**
             * Three groups, all, home and away, each with matches, scored and conceded. Nothing
             * here checks that all.matches equals home.matches plus away.matches, so code relying
             * on that sum must verify it itself.
             */
            public static class HomeBeanXX {

                private AllBeanX all;
                private HomeBeanX home;
                private AwayBeanXX away;

                public AllBeanX getAll() {
                    return all;
                }

                public HomeBeanX getHome() {
                    return home;
                }

                public AwayBeanXX getAway() {
                    return away;
                }

                public void setAll(AllBeanX all) {
                    this.all = all;
                }

                public void setHome(HomeBeanX home) {
                    this.home = home;
                }

                public void setAway(AwayBeanXX away) {
                    this.away = away;
                }

                /**
                 * matches is a plain count, and scored and conceded are lists of integer rows with
                 * no fixed row length enforced. For example, scored.get(2).get(1) reads the second
                 * number in the third row and throws IndexOutOfBoundsException if that row has
                 * fewer than two entries.
                 */
                public static class AllBeanX {

                    private int matches;
                    /**
                     * Elements are boxed Integers, so any element may be null, and unboxing a null
                     * into an int throws NullPointerException.
                     */
                    private List<List<Integer>> scored;
                    private List<List<Integer>> conceded;

                    public int getMatches() {
                        return matches;
                    }

                    public List<List<Integer>> getScored() {
                        return scored;
                    }

                    public List<List<Integer>> getConceded() {
                        return conceded;
                    }

                    public void setMatches(int matches) {
                        this.matches = matches;
                    }

                    public void setScored(List<List<Integer>> scored) {
                        this.scored = scored;
                    }

                    public void setConceded(List<List<Integer>> conceded) {
                        this.conceded = conceded;
                    }
                }

                /**
                 * Same three fields and row shape as AllBeanX but a distinct type, so values
                 * cannot be assigned across the two without copying.
                 */
                public static class HomeBeanX {

                    private int matches;
                    private List<List<Integer>> scored;
                    private List<List<Integer>> conceded;

                    public int getMatches() {
                        return matches;
                    }

                    public List<List<Integer>> getScored() {
                        return scored;
                    }

                    public List<List<Integer>> getConceded() {
                        return conceded;
                    }

                    public void setMatches(int matches) {
                        this.matches = matches;
                    }

                    public void setScored(List<List<Integer>> scored) {
                        this.scored = scored;
                    }

                    public void setConceded(List<List<Integer>> conceded) {
                        this.conceded = conceded;
                    }
                }

                /**
                 * Same three fields and row shape as AllBeanX and HomeBeanX, again as its own
                 * type.
                 */
                public static class AwayBeanXX {

                    private int matches;
                    private List<List<Integer>> scored;
                    private List<List<Integer>> conceded;

                    public int getMatches() {
                        return matches;
                    }

                    public List<List<Integer>> getScored() {
                        return scored;
                    }

                    public List<List<Integer>> getConceded() {
                        return conceded;
                    }

                    public void setMatches(int matches) {
                        this.matches = matches;
                    }

                    public void setScored(List<List<Integer>> scored) {
                        this.scored = scored;
                    }

                    public void setConceded(List<List<Integer>> conceded) {
                        this.conceded = conceded;
                    }
                }
            }

            /**
             * The other team's breakdown, built from AllBean, HomeBean and AwayBean, which have
             * the same three fields as AllBeanX, HomeBeanX and AwayBeanXX but are separate
             * classes.
             */
            public static class AwayBeanX {

                private AllBean all;
                private HomeBean home;
                private AwayBean away;

                public AllBean getAll() {
                    return all;
                }

                public HomeBean getHome() {
                    return home;
                }

                public AwayBean getAway() {
                    return away;
                }

                public void setAll(AllBean all) {
                    this.all = all;
                }

                public void setHome(HomeBean home) {
                    this.home = home;
                }

                public void setAway(AwayBean away) {
                    this.away = away;
                }

                /**
                 * matches plus two lists of integer rows; rows have no enforced length, so check
                 * each inner list's size before indexing into it.
                 */
                public static class AllBean {

                    private int matches;
                    private List<List<Integer>> scored;
                    private List<List<Integer>> conceded;

                    public int getMatches() {
                        return matches;
                    }

                    public List<List<Integer>> getScored() {
                        return scored;
                    }

                    public List<List<Integer>> getConceded() {
                        return conceded;
                    }

                    public void setMatches(int matches) {
                        this.matches = matches;
                    }

                    public void setScored(List<List<Integer>> scored) {
                        this.scored = scored;
                    }

                    public void setConceded(List<List<Integer>> conceded) {
                        this.conceded = conceded;
                    }
                }

                /**
                 * Same fields as AllBean. As with every list field here, a null scored or conceded
                 * list means no value was set.
                 */
                public static class HomeBean {

                    private int matches;
                    private List<List<Integer>> scored;
                    private List<List<Integer>> conceded;

                    public int getMatches() {
                        return matches;
                    }

                    public List<List<Integer>> getScored() {
                        return scored;
                    }

                    public List<List<Integer>> getConceded() {
                        return conceded;
                    }

                    public void setMatches(int matches) {
                        this.matches = matches;
                    }

                    public void setScored(List<List<Integer>> scored) {
                        this.scored = scored;
                    }

                    public void setConceded(List<List<Integer>> conceded) {
                        this.conceded = conceded;
                    }
                }

                /**
                 * Same fields as AllBean and HomeBean; no relation between its matches and the
                 * other groups' counts is enforced.
                 */
                public static class AwayBean {

                    private int matches;
                    private List<List<Integer>> scored;
                    private List<List<Integer>> conceded;

                    public int getMatches() {
                        return matches;
                    }

                    public List<List<Integer>> getScored() {
                        return scored;
                    }

                    public List<List<Integer>> getConceded() {
                        return conceded;
                    }

                    public void setMatches(int matches) {
                        this.matches = matches;
                    }

                    public void setScored(List<List<Integer>> scored) {
                        this.scored = scored;
                    }

                    public void setConceded(List<List<Integer>> conceded) {
                        this.conceded = conceded;
                    }
                }
            }

            /**
             * One bucket of goal timing: a goal count, a percent and a start and end minute, each
             * set independently with no cross-check.
             */
            public static class GoalDistributionResultBean {

                private int goalCount;
                /**
                 * A double whose scale, 0 to 1 or 0 to 100, is not fixed here, so check the source
                 * before formatting it. Compare doubles with a tolerance, since a value such as
                 * 0.1 has no exact binary form.
                 */
                private double percent;
                /**
                 * startMinute and endMinute are not checked against each other. With startMinute
                 * 30 and endMinute 45, subtraction gives a width of 15, while an inverted pair
                 * would give a negative width.
                 */
                private int startMinute;
                private int endMinute;

                public int getGoalCount() {
                    return goalCount;
                }

                public double getPercent() {
                    return percent;
                }

                public int getStartMinute() {
                    return startMinute;
                }

                public int getEndMinute() {
                    return endMinute;
                }

                public void setGoalCount(int goalCount) {
                    this.goalCount = goalCount;
                }

                public void setPercent(double percent) {
                    this.percent = percent;
                }

                public void setStartMinute(int startMinute) {
                    this.startMinute = startMinute;
                }

                public void setEndMinute(int endMinute) {
                    this.endMinute = endMinute;
                }
            }
        }

        /**
         * Match history kept as raw strings: home, away and vs each hold a list of rows, and each
         * row is a List<String> whose positions carry meaning set by the payload, not by names.
         * Numbers in a row stay text, so arithmetic needs Integer.parseInt, which throws
         * NumberFormatException on an empty or non-numeric cell.
         */
        public static class HistoryBean {

            private List<List<String>> home;
            private List<List<String>> away;
            /**
             * Same row shape as home and away; each inner list is read by index, so a shorter row
             * needs a size check first.
             */
            private List<List<String>> vs;

            /**
             * Returns the outer list as stored. Each inner list is also shared, so editing a row
             * here edits it for every reader.
             */
            public List<List<String>> getHome() {
                return home;
            }

            public List<List<String>> getAway() {
                return away;
            }

            public List<List<String>> getVs() {
                return vs;
            }

            public void setHome(List<List<String>> home) {
                this.home = home;
            }

            public void setAway(List<List<String>> away) {
                this.away = away;
            }

            public void setVs(List<List<String>> vs) {
                this.vs = vs;
            }
        }

        /**
         * Same raw-row shape as HistoryBean but with only away and home lists. The order of the
         * fields has no effect on how they are read.
         */
        public static class RecentMatchBean {

            private List<List<String>> away;
            private List<List<String>> home;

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
         * Standings section: data holds the rows, while event_name, season, season_id and stage_id
         * label which table they are. season is a String and season_id an int, and nothing links
         * the two.
         */
        public static class TableBean {

            private DataBean data;
            private String event_name;
            private String season;
            private int season_id;
            private int stage_id;

            public DataBean getData() {
                return data;
            }

            public String getEvent_name() {
                return event_name;
            }

            public String getSeason() {
                return season;
            }

            public int getSeason_id() {
                return season_id;
            }

            public int getStage_id() {
                return stage_id;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public void setEvent_name(String event_name) {
                this.event_name = event_name;
            }

            public void setSeason(String season) {
                this.season = season;
            }

            public void setSeason_id(int season_id) {
                this.season_id = season_id;
            }

            public void setStage_id(int stage_id) {
                this.stage_id = stage_id;
            }

            /**
             * Three standings lists, all, home and away, each with its own element class. List
             * order is whatever the setter received, and position is a separate field, so ordering
             * by position has to be done explicitly.
             */
            public static class DataBean {
                private List<AllBeanXX> all;
                private List<HomeBeanXXXX> home;
                private List<AwayBeanXXXX> away;

                public List<AllBeanXX> getAll() {
                    return all;
                }

                public List<HomeBeanXXXX> getHome() {
                    return home;
                }

                public List<AwayBeanXXXX> getAway() {
                    return away;
                }

                public void setAll(List<AllBeanXX> all) {
                    this.all = all;
                }

                public void setHome(List<HomeBeanXXXX> home) {
                    this.home = home;
                }

                public void setAway(List<AwayBeanXXXX> away) {
                    this.away = away;
                }

                /**
                 * Full standings row. It has two more fields than the home and away row classes,
                 * shots and shots_on_target, so code shared across the three row types cannot rely
                 * on those two.
                 */
                public static class AllBeanXX {

                    private int against;
                    private int away_goals;
                    /**
                     * diff is stored, not derived. With goals 20 and against 12, a computed
                     * difference would be 8, but this class returns whatever was set, so an
                     * inconsistent payload stays inconsistent.
                     */
                    private int diff;
                    private int drawn;
                    private int goals;
                    private int lost;
                    private int played;
                    private int position;
                    /**
                     * pts is likewise stored as given and is never recomputed from won, drawn and
                     * lost.
                     */
                    private int pts;
                    private int team_id;
                    private int won;
                    /**
                     * Nothing checks that shots_on_target is at most shots; both default to 0 when
                     * unset.
                     */
                    private int shots;
                    private int shots_on_target;

                    public int getAgainst() {
                        return against;
                    }

                    public int getAway_goals() {
                        return away_goals;
                    }

                    public int getDiff() {
                        return diff;
                    }

                    public int getDrawn() {
                        return drawn;
                    }

                    public int getGoals() {
                        return goals;
                    }

                    public int getLost() {
                        return lost;
                    }

                    public int getPlayed() {
                        return played;
                    }

                    public int getPosition() {
                        return position;
                    }

                    public int getPts() {
                        return pts;
                    }

                    public int getTeam_id() {
                        return team_id;
                    }

                    public int getWon() {
                        return won;
                    }

                    public int getShots() {
                        return shots;
                    }

                    public int getShots_on_target() {
                        return shots_on_target;
                    }

                    public void setAgainst(int against) {
                        this.against = against;
                    }

                    public void setAway_goals(int away_goals) {
                        this.away_goals = away_goals;
                    }

                    public void setDiff(int diff) {
                        this.diff = diff;
                    }

                    public void setDrawn(int drawn) {
                        this.drawn = drawn;
                    }

                    public void setGoals(int goals) {
                        this.goals = goals;
                    }

                    public void setLost(int lost) {
                        this.lost = lost;
                    }

                    public void setPlayed(int played) {
                        this.played = played;
                    }

                    public void setPosition(int position) {
                        this.position = position;
                    }

                    public void setPts(int pts) {
                        this.pts = pts;
                    }

                    public void setTeam_id(int team_id) {
                        this.team_id = team_id;
                    }

                    public void setWon(int won) {
                        this.won = won;
                    }

                    public void setShots(int shots) {
                        this.shots = shots;
                    }

                    public void setShots_on_target(int shots_on_target) {
                        this.shots_on_target = shots_on_target;
                    }
                }

                /**
                 * Home standings row with the same eleven fields as AllBeanXX minus shots and
                 * shots_on_target. Its stored fields, such as diff and pts, are not recomputed
                 * from the others.
                 */
                public static class HomeBeanXXXX {

                    private int against;
                    private int away_goals;
                    private int diff;
                    private int drawn;
                    private int goals;
                    private int lost;
                    private int played;
                    private int position;
                    /**
                     * Stored as given, like diff; reading it never sums won and drawn.
                     */
                    private int pts;
                    /**
                     * Used to match a row to a team. A value of 0 means either team id 0 or a
                     * field that was never set.
                     */
                    private int team_id;
                    private int won;

                    public int getAgainst() {
                        return against;
                    }

                    public int getAway_goals() {
                        return away_goals;
                    }

                    public int getDiff() {
                        return diff;
                    }

                    public int getDrawn() {
                        return drawn;
                    }

                    public int getGoals() {
                        return goals;
                    }

                    public int getLost() {
                        return lost;
                    }

                    public int getPlayed() {
                        return played;
                    }

                    public int getPosition() {
                        return position;
                    }

                    public int getPts() {
                        return pts;
                    }

                    public int getTeam_id() {
                        return team_id;
                    }

                    public int getWon() {
                        return won;
                    }

                    public void setAgainst(int against) {
                        this.against = against;
                    }

                    public void setAway_goals(int away_goals) {
                        this.away_goals = away_goals;
                    }

                    public void setDiff(int diff) {
                        this.diff = diff;
                    }

                    public void setDrawn(int drawn) {
                        this.drawn = drawn;
                    }

                    public void setGoals(int goals) {
                        this.goals = goals;
                    }

                    public void setLost(int lost) {
                        this.lost = lost;
                    }

                    public void setPlayed(int played) {
                        this.played = played;
                    }

                    public void setPosition(int position) {
                        this.position = position;
                    }

                    public void setPts(int pts) {
                        this.pts = pts;
                    }

                    public void setTeam_id(int team_id) {
                        this.team_id = team_id;
                    }

                    public void setWon(int won) {
                        this.won = won;
                    }
                }

                /**
                 * Away standings row, field for field the same as HomeBeanXXXX but a separate
                 * type, so rows cannot be moved between the two lists without copying.
                 */
                public static class AwayBeanXXXX {

                    private int against;
                    private int away_goals;
                    private int diff;
                    private int drawn;
                    private int goals;
                    private int lost;
                    private int played;
                    private int position;
                    private int pts;
                    /**
                     * The key for matching this row to rows in the all and home lists; no check
                     * ties the three lists to the same set of team ids.
                     */
                    private int team_id;
                    private int won;

                    public int getAgainst() {
                        return against;
                    }

                    public int getAway_goals() {
                        return away_goals;
                    }

                    public int getDiff() {
                        return diff;
                    }

                    public int getDrawn() {
                        return drawn;
                    }

                    public int getGoals() {
                        return goals;
                    }

                    public int getLost() {
                        return lost;
                    }

                    public int getPlayed() {
                        return played;
                    }

                    public int getPosition() {
                        return position;
                    }

                    public int getPts() {
                        return pts;
                    }

                    public int getTeam_id() {
                        return team_id;
                    }

                    public int getWon() {
                        return won;
                    }

                    public void setAgainst(int against) {
                        this.against = against;
                    }

                    public void setAway_goals(int away_goals) {
                        this.away_goals = away_goals;
                    }

                    public void setDiff(int diff) {
                        this.diff = diff;
                    }

                    public void setDrawn(int drawn) {
                        this.drawn = drawn;
                    }

                    public void setGoals(int goals) {
                        this.goals = goals;
                    }

                    public void setLost(int lost) {
                        this.lost = lost;
                    }

                    public void setPlayed(int played) {
                        this.played = played;
                    }

                    public void setPosition(int position) {
                        this.position = position;
                    }

                    public void setPts(int pts) {
                        this.pts = pts;
                    }

                    public void setTeam_id(int team_id) {
                        this.team_id = team_id;
                    }

                    public void setWon(int won) {
                        this.won = won;
                    }
                }
            }
        }

        /**
         * One transfer entry, used in all four transfer lists of DataBeanX. It carries the player,
         * both clubs by id and name, and fee, time and type values, all stored exactly as given.
         */
        public static class FootballTransferRecordBean {

            private int age;
            private String country_name;
            private int from_team_id;
            private String from_team_name;
            /**
             * id is a long while player_id and the team ids are ints, so they are not
             * interchangeable without a range check.
             */
            private long id;
            private String name_zh;
            private int player_id;
            private String player_logo;
            private String player_name;
            private String position;
            private String short_name_zh;
            private int to_team_id;
            private String to_team_name;
            private String transfer_desc;
            /**
             * An int, so a fee above 2,147,483,647 in the payload's unit cannot be held; the unit
             * is not fixed here.
             */
            private int transfer_fee;
            /**
             * A long, unlike the int start_time and end_time in the injury classes. Casting it to
             * int keeps only the low 32 bits, so 4,294,967,297 would become 1.
             */
            private long transfer_time;
            /**
             * A bare int whose values are interpreted only by callers; unset reads as 0.
             */
            private int transfer_type;

            public int getAge() {
                return age;
            }

            public String getCountry_name() {
                return country_name;
            }

            public int getFrom_team_id() {
                return from_team_id;
            }

            public String getFrom_team_name() {
                return from_team_name;
            }

            public long getId() {
                return id;
            }

            public String getName_zh() {
                return name_zh;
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

            public String getPosition() {
                return position;
            }

            public String getShort_name_zh() {
                return short_name_zh;
            }

            public int getTo_team_id() {
                return to_team_id;
            }

            public String getTo_team_name() {
                return to_team_name;
            }

            public String getTransfer_desc() {
                return transfer_desc;
            }

            /**
             * Returns the raw int with no unit conversion or formatting.
             */
            public int getTransfer_fee() {
                return transfer_fee;
            }

            public long getTransfer_time() {
                return transfer_time;
            }

            public int getTransfer_type() {
                return transfer_type;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            public void setFrom_team_id(int from_team_id) {
                this.from_team_id = from_team_id;
            }

            public void setFrom_team_name(String from_team_name) {
                this.from_team_name = from_team_name;
            }

            /**
             * Takes a long, so callers holding an int id widen it automatically, but a long value
             * read back cannot be narrowed to int without the risk of wrapping.
             */
            public void setId(long id) {
                this.id = id;
            }

            public void setName_zh(String name_zh) {
                this.name_zh = name_zh;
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

            public void setPosition(String position) {
                this.position = position;
            }

            public void setShort_name_zh(String short_name_zh) {
                this.short_name_zh = short_name_zh;
            }

            public void setTo_team_id(int to_team_id) {
                this.to_team_id = to_team_id;
            }

            public void setTo_team_name(String to_team_name) {
                this.to_team_name = to_team_name;
            }

            public void setTransfer_desc(String transfer_desc) {
                this.transfer_desc = transfer_desc;
            }

            public void setTransfer_fee(int transfer_fee) {
                this.transfer_fee = transfer_fee;
            }

            /**
             * Stores the value as given; no check that it falls inside any range or after any
             * other time field.
             */
            public void setTransfer_time(long transfer_time) {
                this.transfer_time = transfer_time;
            }

            public void setTransfer_type(int transfer_type) {
                this.transfer_type = transfer_type;
            }
        }

    }
}
