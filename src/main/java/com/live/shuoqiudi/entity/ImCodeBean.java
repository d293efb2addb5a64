/*
 * Holds a response code and message plus an account code and a device code; accountCode, code and
 * msg are public and also have accessors, while deivceidCode is reached only through its getter
 * and setter.
 */
package com.live.shuoqiudi.entity;

public class ImCodeBean extends BaseVo {

    /**
     * Boxed Integer, so it reads null when unset rather than 0.
     */
    public Integer accountCode;
    public String code;
    private String deivceidCode;
    public String msg;

    public Integer getAccountCode() {
        return accountCode;
    }

    public String getCode() {
        return code;
    }

    public String getDeivceidCode() {
        return deivceidCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setAccountCode(Integer accountCode) {
        this.accountCode = accountCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeivceidCode(String deivceidCode) {
        this.deivceidCode = deivceidCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
