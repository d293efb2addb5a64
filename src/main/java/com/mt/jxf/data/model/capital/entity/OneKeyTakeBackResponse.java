/*
 * Read-only result for one platform; with no setters or constructor, both fields stay null when
 * absent.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 一键回收：每个游戏平台一条结果（平台名与提示）
 */
public class OneKeyTakeBackResponse implements BaseEntity {
    private String platform;
    private String message;

    public String getPlatform() {
        return platform;
    }

    public String getMessage() {
        return message;
    }
}
