/*
 * Carries the answer's code and msg with a list of TeamEntry teams.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class TeamListResp extends BaseVo {
    public String code;
    public String msg;
    public List<TeamEntry> data;
}
