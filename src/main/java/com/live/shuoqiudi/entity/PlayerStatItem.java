/*
 * Statistics for one player in one match. Counts are primitive ints that read 0 when absent. The
 * rates are Double and the ids Long, so they read null when absent. toString prints every field.
 */
package com.live.shuoqiudi.entity;

import androidx.annotation.NonNull;

public class PlayerStatItem extends BaseVo {
    public int fouls;
    public int dribbleSucc;
    public int penalty;
    /**
     * Boxed, so it is null when absent, and using it directly in arithmetic unboxes it and throws
     * NullPointerException.
     */
    public Double passesAccuracyRate; // 传球成功率
    public int blockedShots;
    public int redCards;
    public int assists;
    public int longBallsAccuracy; // 长传精准
    public String logo;
    public int tackles; // 抢断
    public int wasFouled; // 被侵犯
    /**
     * Boxed Long. Compare ids with equals, because == compares object identity and only matches
     * reliably for cached values from -128 to 127.
     */
    public Long playerId;
    public int goals;
    public int offsides; // 越位
    public int passesAccuracy; // 传球精准
    public int shirtNumber;
    public int keyPasses; // 关键传球
    public int interceptions; // 拦截成功

    /**
     * Null when absent, like the other rate fields.
     */
    public Double longBallsAccuracyRate;
    public Double crossesAccuracyRate; // 传中成功率

    /**
     * Boxed like playerId, so the same equals rule applies.
     */
    public Long teamId;
    public int minutesPlayed;
    public String name;
    public int dribble; // 盘球
    public String position; // 位置
    public int shots; // 射门
    public int shotsOnTarget; // 射正
    public int clearances; // 解围
    public int yellowCards; // 黄卡
    public int first;
    public int crossesAccuracy; // 传中

    @NonNull
    @Override
    public String toString() {
        // Null boxed values print as null through string concatenation rather than throwing.
        return "PlayerStatItem{" +
                "fouls=" + fouls +
                ", dribbleSucc=" + dribbleSucc +
                ", penalty=" + penalty +
                ", passesAccuracyRate=" + passesAccuracyRate +
                ", blockedShots=" + blockedShots +
                ", redCards=" + redCards +
                ", assists=" + assists +
                ", longBallsAccuracy=" + longBallsAccuracy +
                ", logo='" + logo + '\'' +
                ", tackles=" + tackles +
                ", wasFouled=" + wasFouled +
                ", playerId=" + playerId +
                ", goals=" + goals +
                ", offsides=" + offsides +
                ", passesAccuracy=" + passesAccuracy +
                ", shirtNumber=" + shirtNumber +
                ", keyPasses=" + keyPasses +
                ", interceptions=" + interceptions +
                ", longBallsAccuracyRate=" + longBallsAccuracyRate +
                ", crossesAccuracyRate=" + crossesAccuracyRate +
                ", teamId=" + teamId +
                ", minutesPlayed=" + minutesPlayed +
                ", name='" + name + '\'' +
                ", dribble=" + dribble +
                ", position='" + position + '\'' +
                ", shots=" + shots +
                ", shotsOnTarget=" + shotsOnTarget +
                ", clearances=" + clearances +
                ", yellowCards=" + yellowCards +
                ", first=" + first +
                ", crossesAccuracy=" + crossesAccuracy +
                '}';
    }
}
