/*
 * Maps each chat message type code to a dense list-row view type index. Indices 0..N-1 come from
 * reflecting over MsgType's fields in getDeclaredFields order, and the CMsgType codes follow at
 * N..N+8. getItemViewType adds the map size for outgoing messages, so incoming and outgoing rows
 * get separate types, and getViewTypeCount returns twice the size. A lazily created shared
 * instance builds the map once.
 */
package com.renvovan.rainbowchat.logic.chat_root;

import com.renvovan.rainbowchat.im.dto.MsgType;
import com.renvovan.rainbowchat.utils.Logger;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 聊天列表中消息item中自动计算“ItemViewType”和“ViewTypeCount”
 * 的管理器类。
 *
 */
public class ChattingListItemTypeManager {
	private final static String TAG = ChattingListItemTypeManager.class.getSimpleName();

	/**
	 * 聊天列表type管理器的唯一实例。
	 */
	private static  ChattingListItemTypeManager instance = null;
	
	/**
	 * 消息类型常量值到其itemType索引的字典。
	 */
	private HashMap<Integer, Integer> fildsIndexForValue = new HashMap<Integer, Integer>();


	/**
	 * 用于通过反射读取 {@link MsgType} 中常量值的实现类。
	 */
	public class MsgTypeClass implements MsgType
	{
	}
	
	/**
	 * 构造函数。在构造函数里完成各消息类型对应itemType索引的自动计算。
	 */
	public ChattingListItemTypeManager()
	{
		try
		{
			MsgTypeClass constantInterface = new MsgTypeClass();
			Field[] allMsgTypeFields = MsgType.class.getDeclaredFields();
            for (int i = 0; i < allMsgTypeFields.length; i++)
			{
				// Static fields ignore the object argument of getInt, so the empty MsgTypeClass
				// instance only satisfies the call.
				fildsIndexForValue.put(allMsgTypeFields[i].getInt(constantInterface), i);
			}

			// 以下扩展消息类型定义在CMsgType中，故单独在此添加
			fildsIndexForValue.put(CMsgType.TYPE_APPLET, allMsgTypeFields.length);
			fildsIndexForValue.put(CMsgType.TYPE_RED_PAK, allMsgTypeFields.length + 1);

			fildsIndexForValue.put(CMsgType.TYPE_REPLY_MSG, allMsgTypeFields.length + 2);
			fildsIndexForValue.put(CMsgType.TYPE_AT_MSG, allMsgTypeFields.length + 3);
			fildsIndexForValue.put(CMsgType.TYPE_MOVIE_MSG, allMsgTypeFields.length + 4);
			fildsIndexForValue.put(CMsgType.TYPE_IMG_VIDEO_TEXT_MSG, allMsgTypeFields.length + 5);
			fildsIndexForValue.put(CMsgType.TYPE_SYSTEM_INFO_RED_PAK_JL, allMsgTypeFields.length + 6);
			fildsIndexForValue.put(CMsgType.TYPE_SYSTEM_INFO_RED_PAK_GET, allMsgTypeFields.length + 7);
			fildsIndexForValue.put(CMsgType.TYPE_VIDEO_CARD, allMsgTypeFields.length + 8);
		}
		catch(Exception e)
		{
			Logger.debug(TAG, "【聊天列表type管理器】【致命错误！】在自动计算聊天列表itemType和itemCount过程中发生错误，请检查您的 "+MsgType.class.getName()+" 接口中定义的常量值！");
		}
	}
	
	/**
	 * 单例模式，以获得本聊天列表itemType和itemCount自动管理器的唯一实例。
	 *
	 * @return 返回聊天列表itemType管理器的唯一实例
	 */
	public static ChattingListItemTypeManager getInstance()
	{
		if(instance == null)
			instance =  new ChattingListItemTypeManager();
		return instance;
	}
	 
	/**
	 * 获得指定消息类型对应聊消息列表的itemType（主要用于适配
	 * baseAdapter的同名方法）。
	 * <p>
	 * <b>注意：</b>本方法同时区分了消息双方：收到的消息返回前一半的
	 * itemType值，发出的消息返回后一半的itemType值。
	 *
	 * @param msgType 要转换成适用于baseadapter之itemType的消息类型原始值
	 * @param isOutgoing 是否为发出的消息（发出的：true；收到的：false）
	 * @return 对应的itemType，出错时返回0
	 */
	public int getItemViewType(int msgType, boolean isOutgoing) 
	{
		try
		{
			int baseItemindex = fildsIndexForValue.get(msgType);
			// For example, with 10 MsgType fields the map has 19 entries, so TYPE_RED_PAK at index
			// 11 gives 11 incoming and 30 outgoing, within a view type count of 38.
			return (!isOutgoing)? baseItemindex:(fildsIndexForValue.get(msgType)+fildsIndexForValue.size());
		}
		catch(Exception e)
		{
			Logger.debug(TAG, "【聊天列表type管理器】【致命错误！】getItemViewType()时发生错误，请检查您的 "+MsgType.class.getName()+" 接口中定义的常量值！");
		}
		// An unknown code makes get return null, and unboxing it throws; the catch then yields 0,
		// which is also the incoming type of the first MsgType field.
		return 0;
	}
	
	/**
	 * 获得支持的itemView总种类个数。
	 * <p>
	 * 注意：itemView类型的组织规则是前一半是好友发送的，后一半是自己
	 * 发出的）
	 *
	 * @return itemView总种类个数
	 */
	public int getViewTypeCount()
	{
		return fildsIndexForValue.size() * 2;
	}
}
