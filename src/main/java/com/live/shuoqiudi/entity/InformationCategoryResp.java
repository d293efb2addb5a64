/*
 * Carries the answer's code and msg with a list of CatEntry items.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class InformationCategoryResp extends BaseVo {
    public String code;
    public String msg;
    public List<CatEntry> data;
}
