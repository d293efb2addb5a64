/*
 * Immutable body for the welfare record query; the login name is set once and has no getter.
 */
package com.mt.jxf.data.model.accountcenter.welfarecenter.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 福利记录：登录名
 */
public class WelfareRecordRequest implements BaseEntity {
    private final String loginName;

    public WelfareRecordRequest(String loginName) {
        this.loginName = loginName;
    }
}
