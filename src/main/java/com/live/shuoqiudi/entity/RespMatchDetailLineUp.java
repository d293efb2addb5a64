/*
 * Lineup data for one match. Each side has a formation string, a manager name and info, and lists
 * of RespMatchDetailLineUpPlayer, RespMatchDetailLineUpBackup, RespMatchDetailLineUpChange and
 * RespMatchDetailLineUpInjured, plus substitute average and total values. The match also carries
 * environment and referee info, a confirmed flag and optimal_player_id.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

/**
 * 赛事详情 - 详情 - 阵容
 */
public class RespMatchDetailLineUp extends BaseVo {
    public Integer confirmed;
    public RespMatchDetailLineUpEnvironment environment;
    public Integer id;
    /**
     * Lists start as null, unlike RespMatchDetailInjury, so any absent list must be null-checked
     * before use.
     */
    public List<RespMatchDetailLineUpInjured> home_injury = null;
    public String home_formation;
    public RespMatchDetailLineUpManagerInfo home_manager_info;
    public List<RespMatchDetailLineUpChange> home_huanren = null;
    public String home_manager;
    public List<RespMatchDetailLineUpBackup> home_tibu = null;
    /**
     * Boxed Double, null when absent; unboxing a missing value throws NullPointerException.
     */
    public Double home_tibu_age_avg;
    public Double home_tibu_shenjia_total;
    public String home_tibu_shenjia_currency;
    public Integer optimal_player_id;
    public RespMatchDetailLineUpTeamPlayer awayTeamPlayer;
    public RespMatchDetailLineUpTeamPlayer homeTeamPlayer;
    public String away_formation;
    public RespMatchDetailLineUpManagerInfo away_manager_info;
    public List<RespMatchDetailLineUpChange> away_huanren = null;
    public List<RespMatchDetailLineUpInjured> away_injury = null;
    public List<RespMatchDetailLineUpPlayer> away_zhengxing = null;
    public String away_manager;
    public List<RespMatchDetailLineUpPlayer> home_zhengxing = null;
    public List<RespMatchDetailLineUpBackup> away_tibu = null;
    public Double away_tibu_age_avg;
    public Double away_tibu_shenjia_total;
    public String away_tibu_shenjia_currency;
    public RespMatchDetailLineUpRefereeInfo referee_info;
}
