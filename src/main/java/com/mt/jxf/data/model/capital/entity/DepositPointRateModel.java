/*
 * value stays a String; as a decimal, "0.5" on a deposit of 200 gives 100 points.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 存款积分比例：value 为每存 1 元可得的积分（字符串形式的小数）
 */
public class DepositPointRateModel implements BaseEntity {
    private String value;

    public String getValue() {
        return value;
    }
}
