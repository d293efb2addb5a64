/*
 * Both injury lists start as empty ArrayLists, so a parser that leaves a key unset leaves an empty
 * list rather than null.
 */
package com.live.shuoqiudi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情 - 详情 - 报伤名单，包括主队和客队的人员信息
 */
public class RespMatchDetailInjury extends BaseVo {

    public List<RespMatchDetailInjuryItem> home_injury = new ArrayList<>();
    public List<RespMatchDetailInjuryItem> away_injury = new ArrayList<>();
}
