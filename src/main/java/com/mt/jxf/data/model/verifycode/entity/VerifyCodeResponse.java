/*
 * Data holder for a verification-code response, typed as a BaseEntity from the core net package.
 * It holds a validateCode string and two int fields, and each of the three is read and written
 * only through its own plain getter and setter.
 */
package com.mt.jxf.data.model.verifycode.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * 验证码response
 */
public class VerifyCodeResponse implements BaseEntity {

    /**
     * 验证码
     */
    private String validateCode;

    private int _a;

    private int _b;

    public String getValidateCode() {
        return validateCode;
    }

    public int get_a() {
        return _a;
    }

    public int get_b() {
        return _b;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void set_a(int _a) {
        this._a = _a;
    }

    public void set_b(int _b) {
        this._b = _b;
    }
}
