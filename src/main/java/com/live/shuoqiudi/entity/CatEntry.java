package com.live.shuoqiudi.entity;

/** A competition (category) of the match lists. */
public class CatEntry extends BaseVo {
    public int id;
    public String name;
    public String name_zh;
    public int type;
    public int ishot;
}
