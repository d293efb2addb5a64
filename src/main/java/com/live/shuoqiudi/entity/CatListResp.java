/*
 * Competition list response: code and msg, plus data, whose twoCategoryList holds CatEntry items.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class CatListResp extends BaseVo {
    public String code;
    public String msg;
    public CatData data;

    public static class CatData extends BaseVo {
        public List<CatEntry> twoCategoryList;
    }
}
