/*
 * Referee details; birthday is a boxed Long while createtime, updatetime and updated_at are
 * strings, and every field reads null when absent.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailLineUpRefereeInfo extends BaseVo {

    public Long birthday;
    public Integer uid;
    public String name_en;
    public String name_zh;
    public String createtime;
    public String updatetime;
    public Integer id;
    public String logo;
    public String short_name_zh;
    public Integer country_id;
    public Integer age;
    public String short_name_en;
    public String updated_at;
}
