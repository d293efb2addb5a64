/*
 * Response holding a msg and code pair, a list of back_urls and a txt string, reachable only
 * through its getters and setters.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class RespServerUrlEncryption extends BaseVo {
    private String msg;
    private String code;
    private List<String> back_urls;
    private String txt;

    public List<String> getBack_urls() {
        return back_urls;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTxt() {
        return txt;
    }

    public void setBack_urls(List<String> back_urls) {
        this.back_urls = back_urls;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * msg, code and txt are printed inside single quotes, so a null one shows as 'null', while
     * back_urls uses the list's own toString or the bare text null.
     */
    @Override
    public String toString() {
        return "RespServerUrlEncryption{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", back_urls=" + back_urls +
                ", txt='" + txt + '\'' +
                '}';
    }
}
