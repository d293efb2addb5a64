package com.renvovan.rainbowchat.logic.contact.model;

/**
 * 好友列表尾部项（如好友总数）要显示的数据；尾部项从适配器取数据时用本类。
 */
public class FooterItemValue
{
}
