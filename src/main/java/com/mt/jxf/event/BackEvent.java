/*
 * Empty event type that holds no data; only its type signals anything.
 */
package com.mt.jxf.event;

/**
 * 执行返回上一级页面
 *
 */
public class BackEvent {

    public BackEvent() {

    }
}
