/*
 * Immutable one-field body; the value travels under the field name str and has no getter.
 */
package com.mt.jxf.data.model.accountcenter.vipcenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 领取生日礼金
 */
public class DrawBirthdayMoneyRequest implements BaseEntity {
    private final String str;

    public DrawBirthdayMoneyRequest(String str) {
        this.str = str;
    }
}
