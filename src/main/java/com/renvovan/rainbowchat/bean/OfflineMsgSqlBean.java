/*
 * One pending statement: sql runs with bindArgs as its arguments, later and in a batch, through
 * AlarmsProvider.saveOfflineMessages.
 */
package com.renvovan.rainbowchat.bean;

/**
 * 拉取离线消息时攒下的一条待执行SQL及其参数（参数可为null）。
 */
public class OfflineMsgSqlBean {
    public String sql;
    public Object[] bindArgs;
}
