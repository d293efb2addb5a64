/*
 * Wraps a single string value behind a getter only; nothing here parses it.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 功能：积分比例 model
 */
public class DepositIntegralRatioResponse implements BaseEntity {

    private String value;

    public String getValue() {
        return value;
    }

}
