/*
 * Manager identity, names in two languages, logos and age, all boxed and null when absent.
 */
package com.live.shuoqiudi.entity;

public class RespMatchDetailLineUpManagerInfo extends BaseVo {

    public Integer id;
    public String name_zh;
    public String name_en;
    public String country_logo;
    public String logo;
    public Integer age;
}
