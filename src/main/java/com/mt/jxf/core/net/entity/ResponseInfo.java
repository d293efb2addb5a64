package com.mt.jxf.core.net.entity;

/**
 * 接口返回的统一外层：业务码 code（"10000" 为成功）、提示 message、数据 data，受限时的 limit
 **/
public class ResponseInfo<T> {
    public String code;
    public String message;
    public T data;
    public LimitBean limit;
}
