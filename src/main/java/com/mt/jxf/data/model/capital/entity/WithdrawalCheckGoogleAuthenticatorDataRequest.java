/*
 * Request body for an authenticator check, with four strings fixed at construction and no
 * accessors.
 */
package com.mt.jxf.data.model.capital.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class WithdrawalCheckGoogleAuthenticatorDataRequest implements BaseEntity {

    private String payPassword;
    private String type;
    private String key;
    private String keyCode;

    /**
     * Arguments are stored in order with no checks, so swapping key and keyCode at a call site
     * compiles silently.
     */
    public WithdrawalCheckGoogleAuthenticatorDataRequest(String payPassword, String type, String key, String keyCode) {
        this.payPassword = payPassword;
        this.type = type;
        this.key = key;
        this.keyCode = keyCode;
    }
}
