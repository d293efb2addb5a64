package com.mt.jxf.core.net.base;

/**
 * 返回数据实体基类
 **/
public interface BaseEntity {

}
