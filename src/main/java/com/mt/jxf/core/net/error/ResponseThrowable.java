/*
 * Checked exception handed to the UI; it carries the business or HTTP code, and a LimitBean only
 * when a business limit applies.
 */
package com.mt.jxf.core.net.error;

import com.mt.jxf.core.net.entity.LimitBean;

/**
 * 交给界面的请求错误：业务码或 HTTP 码 code、提示 message，受限时的 limit
 **/
public class ResponseThrowable extends Exception {
    private final String code;
    private final LimitBean limit;

    public ResponseThrowable(Throwable throwable, String code, String message) {
        // The three-argument form leaves limit null.
        this(throwable, code, message, null);
    }

    public ResponseThrowable(Throwable throwable, String code, String message, LimitBean limit) {
        // The original failure stays reachable through getCause.
        super(message, throwable);
        this.code = code;
        this.limit = limit;
    }

    public String getCode() {
        return code;
    }

    public LimitBean getLimit() {
        return limit;
    }
}
