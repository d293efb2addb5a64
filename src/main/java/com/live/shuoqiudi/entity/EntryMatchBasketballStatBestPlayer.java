package com.live.shuoqiudi.entity;

/** The best home and away player for one statistic. */
public class EntryMatchBasketballStatBestPlayer extends BaseVo {
    public String key;
    public BestPlayerData homeData;
    public BestPlayerData awayData;

    /** A player's rank entry: his figures per statistic, the one shown (valueF) and its bar. */
    public class BestPlayerData {
        public String name_zh;
        public String logo;
        public String qiuyi;
        public int playerid;
        public double defen;
        public double lanban;
        public double zhugong;
        public double qiangduan;
        public double gaimao;
        public double value;
        public float valueF;
        public double progressPercent;
    }
}
