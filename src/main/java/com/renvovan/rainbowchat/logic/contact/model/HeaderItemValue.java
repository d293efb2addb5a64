package com.renvovan.rainbowchat.logic.contact.model;

/**
 * 好友列表头部项（新的好友、添加好友、群聊等入口）要显示的数据；入口本身不带数据时用本类。
 */
public class HeaderItemValue
{
}
