/*
 * Holds one parsed betting response as a tree of plain getter/setter objects with no logic of
 * their own. BetBean wraps a message, a code and one DataBean. DataBean holds a list of per-user
 * entries (DashenBetBean, each with its own NowBetListBean rows), a balance, a time string and
 * four market summaries: SfBean, DxBean, JqBean and RqBean. The four summaries share one shape and
 * each has a BetListBean of its own. Nothing here checks, derives or links values. Callers fill
 * the tree through the setters and read it back through the getters, and toString walks the whole
 * tree for printing.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * Top-level envelope: msg and code sit beside the payload, and every setter just replaces the held
 * reference with no copy or check.
 */
public class BetBean {

    /**
     * Stays null until setData is called, so readers must null-check before going into getData().
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as a String, so any check against it is a text comparison; no parsing or range check is
     * done here.
     */
    private String code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Prints msg and code before data, which is not the field order; concatenating a null yields
     * the text null, so a fresh instance prints BetBean{msg='null', code='null', data=null}.
     */
    @Override
    public String toString() {
        // The data part calls DataBean.toString, which in turn prints every nested list and bean,
        // so the output can be long for a full response.
        return "BetBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Payload of the response: one list of per-user entries plus four market summaries of
     * identical layout (sf, dx, jq, rq), a time string and an integer balance.
     */
    public static class DataBean {

        /**
         * May be null or empty; the two cases differ, because toString prints dashenBet=null for
         * the first and dashenBet=[] for the second.
         */
        private List<DashenBetBean> dashenBet;
        private SfBean sf;
        private DxBean dx;
        private JqBean jq;
        /**
         * Stored as a raw string; no date parsing or format check happens here, so callers must
         * parse it themselves.
         */
        private String nowtime;
        /**
         * A primitive int, so an unset balance reads as 0 and cannot be told apart from a real
         * zero; values are limited to the int range.
         */
        private int userBalance;
        private RqBean rq;

        public List<DashenBetBean> getDashenBet() {
            return dashenBet;
        }

        public void setDashenBet(List<DashenBetBean> dashenBet) {
            this.dashenBet = dashenBet;
        }

        public SfBean getSf() {
            return sf;
        }

        public void setSf(SfBean sf) {
            this.sf = sf;
        }

        public DxBean getDx() {
            return dx;
        }

        public void setDx(DxBean dx) {
            this.dx = dx;
        }

        public JqBean getJq() {
            return jq;
        }

        public void setJq(JqBean jq) {
            this.jq = jq;
        }

        public String getNowtime() {
            return nowtime;
        }

        public void setNowtime(String nowtime) {
            this.nowtime = nowtime;
        }

        public int getUserBalance() {
            return userBalance;
        }

        public void setUserBalance(int userBalance) {
            this.userBalance = userBalance;
        }

        public RqBean getRq() {
            return rq;
        }

        public void setRq(RqBean rq) {
            this.rq = rq;
        }

        /**
         * Lists every field, quoting only nowtime. A fresh DataBean prints dashenBet=null,
         * sf=null, dx=null, jq=null, nowtime='null', userBalance=0, rq=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "dashenBet=" + dashenBet +
                    ", sf=" + sf +
                    ", dx=" + dx +
                    ", jq=" + jq +
                    ", nowtime='" + nowtime + '\'' +
                    ", userBalance=" + userBalance +
                    ", rq=" + rq +
                    '}';
        }

        /**
         * One user's entry in the dashenBet list: identity and level fields, text-valued rate and
         * result, a summed amount, a list of strings and that user's current bet rows.
         */
        public static class DashenBetBean {

            /**
             * Primitive ints here (uid, level, index, sumAmount) default to 0 when never set.
             */
            private int uid;
            private String winResult;
            private int level;
            private String nickname;
            private int index;
            private String levelName;
            /**
             * Held as a String, not a number, so any arithmetic or sorting by rate needs the
             * caller to parse it first.
             */
            private String winRate;
            private String bettime;
            private int sumAmount;
            /**
             * A plain list of strings; the class does not limit its size or check its contents.
             */
            private List<String> tenMatch;
            /**
             * Each element is one NowBetListBean row; the list may be null, and its rows are not
             * tied to sumAmount by any code here.
             */
            private List<NowBetListBean> nowBetList;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getWinResult() {
                return winResult;
            }

            public void setWinResult(String winResult) {
                this.winResult = winResult;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public String getBettime() {
                return bettime;
            }

            public void setBettime(String bettime) {
                this.bettime = bettime;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<String> getTenMatch() {
                return tenMatch;
            }

            public void setTenMatch(List<String> tenMatch) {
                this.tenMatch = tenMatch;
            }

            public List<NowBetListBean> getNowBetList() {
                return nowBetList;
            }

            public void setNowBetList(List<NowBetListBean> nowBetList) {
                this.nowBetList = nowBetList;
            }

            @Override
            public String toString() {
                // Field order in the output differs from declaration order (tenMatch comes right
                // after level), so code that reads this text must not assume declaration order.
                return "DashenBetBean{" +
                        "uid=" + uid +
                        ", winResult='" + winResult + '\'' +
                        ", level=" + level +
                        ", tenMatch=" + tenMatch +
                        ", nickname='" + nickname + '\'' +
                        ", index=" + index +
                        ", levelName='" + levelName + '\'' +
                        ", winRate='" + winRate + '\'' +
                        ", bettime='" + bettime + '\'' +
                        ", nowBetList=" + nowBetList +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * One current bet row of a DashenBetBean: a creation-time string, two ints and a text
             * field, with no rule binding betvalue to bettype.
             */
            public static class NowBetListBean {

                private String createtime;
                /**
                 * Ints default to 0. For example, setting only betvalue to 2 prints
                 * NowBetListBean{createtime='null', betvalue=2, result_pankou='null', bettype=0}.
                 */
                private int betvalue;
                private String result_pankou;
                private int bettype;

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public String getResult_pankou() {
                    return result_pankou;
                }

                public void setResult_pankou(String result_pankou) {
                    this.result_pankou = result_pankou;
                }

                public int getBettype() {
                    return bettype;
                }

                public void setBettype(int bettype) {
                    this.bettype = bettype;
                }

                @Override
                public String toString() {
                    return "NowBetListBean{" +
                            "createtime='" + createtime + '\'' +
                            ", betvalue=" + betvalue +
                            ", result_pankou='" + result_pankou + '\'' +
                            ", bettype=" + bettype +
                            '}';
                }
            }
        }

        /**
         * Market summary with totals, a loosely typed pankou list and per-option rows. DxBean,
         * JqBean and RqBean repeat this layout, except that sumNumPeople here is a boxed Integer.
         */
        public static class SfBean {

            /**
             * Boxed Integer, so it can be null, while the matching field in the other three
             * summaries is a primitive int that reads 0 when unset.
             */
            private Integer sumNumPeople;
            private int bettype;
            private int sumAmount;
            /**
             * Typed as List<Object>, so elements carry no compile-time type and callers must check
             * and cast each one themselves.
             */
            private List<Object> pankou;
            /**
             * The unqualified BetListBean resolves to SfBean.BetListBean, the nested class below,
             * not to the classes of the same name in the other summaries.
             */
            private List<BetListBean> betList;

            /**
             * Returns the boxed value as it is; assigning it to an int unboxes it and throws
             * NullPointerException when it is null, so null-check first.
             */
            public Integer getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(Integer sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            public List<BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<BetListBean> betList) {
                this.betList = betList;
            }

            /**
             * Prints pankou and betList before bettype and sumAmount, unlike the declaration
             * order.
             */
            @Override
            public String toString() {
                return "SfBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * One option row of the SfBean summary. Nothing here keeps totalAmount or numPeople
             * consistent with the parent's sumAmount or sumNumPeople; each value is only what was
             * set.
             */
            public static class BetListBean {

                private int totalAmount;
                private int userBetAmount;
                private int betvalue;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }

        /**
         * Same layout as SfBean, but sumNumPeople is a primitive int, so an unset count reads 0
         * rather than null.
         */
        public static class DxBean {

            private int sumNumPeople;
            private int bettype;
            private int sumAmount;
            private List<Object> pankou;
            private List<BetListBean> betList;

            public int getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(int sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            /**
             * The qualified DxBean.BetListBean names the same type that the unqualified name in
             * the field declaration resolves to.
             */
            public List<DxBean.BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<DxBean.BetListBean> betList) {
                this.betList = betList;
            }

            @Override
            public String toString() {
                return "DxBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * A distinct class from SfBean.BetListBean, JqBean.BetListBean and RqBean.BetListBean,
             * even though the four have identical fields. They share no supertype here, so a row
             * of one kind cannot be placed in another summary's list.
             */
            public static class BetListBean {

                private int totalAmount;
                private int userBetAmount;
                private int betvalue;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }

        /**
         * Jq market summary with the same totals, pankou list and row list layout as DxBean.
         */
        public static class JqBean {

            private int sumNumPeople;
            private int bettype;
            private int sumAmount;
            private List<Object> pankou;
            /**
             * Element type is JqBean.BetListBean, so a list built from another summary's rows will
             * not compile here.
             */
            private List<JqBean.BetListBean> betList;

            public int getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(int sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            public List<JqBean.BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<JqBean.BetListBean> betList) {
                this.betList = betList;
            }

            @Override
            public String toString() {
                return "JqBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * Row type owned by JqBean; ints default to 0, and no total is derived from other
             * fields.
             */
            public static class BetListBean {

                private int totalAmount;
                private int userBetAmount;
                private int betvalue;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }


        /**
         * Rq market summary, a fourth copy of the DxBean layout, with primitive-int counts and its
         * own row class.
         */
        public static class RqBean {

            private int sumNumPeople;
            private int bettype;
            private int sumAmount;
            private List<Object> pankou;
            /**
             * Holds RqBean.BetListBean rows only; converting rows from another summary means
             * copying each field by hand.
             */
            private List<RqBean.BetListBean> betList;

            public int getSumNumPeople() {
                return sumNumPeople;
            }

            public void setSumNumPeople(int sumNumPeople) {
                this.sumNumPeople = sumNumPeople;
            }

            public int getBettype() {
                return bettype;
            }

            public void setBettype(int bettype) {
                this.bettype = bettype;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<Object> getPankou() {
                return pankou;
            }

            public void setPankou(List<Object> pankou) {
                this.pankou = pankou;
            }

            public List<RqBean.BetListBean> getBetList() {
                return betList;
            }

            public void setBetList(List<RqBean.BetListBean> betList) {
                this.betList = betList;
            }

            @Override
            public String toString() {
                return "RqBean{" +
                        "sumNumPeople=" + sumNumPeople +
                        ", pankou=" + pankou +
                        ", betList=" + betList +
                        ", bettype=" + bettype +
                        ", sumAmount=" + sumAmount +
                        '}';
            }

            /**
             * Row type owned by RqBean, with the same four int fields and the same toString text
             * as the other three row classes, so printed output alone does not show which summary
             * a row came from.
             */
            public static class BetListBean {

                private int totalAmount;
                private int userBetAmount;
                private int betvalue;
                private int numPeople;

                public int getTotalAmount() {
                    return totalAmount;
                }

                public void setTotalAmount(int totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public int getUserBetAmount() {
                    return userBetAmount;
                }

                public void setUserBetAmount(int userBetAmount) {
                    this.userBetAmount = userBetAmount;
                }

                public int getBetvalue() {
                    return betvalue;
                }

                public void setBetvalue(int betvalue) {
                    this.betvalue = betvalue;
                }

                public int getNumPeople() {
                    return numPeople;
                }

                public void setNumPeople(int numPeople) {
                    this.numPeople = numPeople;
                }

                @Override
                public String toString() {
                    return "BetListBean{" +
                            "totalAmount=" + totalAmount +
                            ", userBetAmount=" + userBetAmount +
                            ", betvalue=" + betvalue +
                            ", numPeople=" + numPeople +
                            '}';
                }
            }
        }
    }
}
