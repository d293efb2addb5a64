/*
 * A single callback that receives the position of the clicked item in a location list.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendlocation.utils;

/**
 * 位置（POI）列表项的点击监听器。
 */
public interface LocationOnItemClickLisenter
{
	void onItemClick(int position);
}
