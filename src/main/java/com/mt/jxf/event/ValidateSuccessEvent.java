/*
 * Event holding one result string; with only the default constructor, the value stays null until
 * setValidateResult is called.
 */
package com.mt.jxf.event;

/**
 * 验证成功事件
 */
public class ValidateSuccessEvent {
    //验证结果
    public String validateResult;

    public String getValidateResult() {
        return validateResult;
    }

    public void setValidateResult(String validateResult) {
        this.validateResult = validateResult;
    }
}
