/*
 * Base class for table helpers: it holds the Context and gives open, onCreate, query, update,
 * insert, insertBatch and count2 default bodies that subclasses override with real database
 * access. Without an override, query only logs the selection and returns null, update, insert and
 * count2 report 0, and insertBatch reports -1.
 */
package com.renvovan.rainbowchat.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.Vector;

/**
 * 数据表操作辅助类.
 *
 */
public abstract class TableRoot
{
	
	/** Java上下文对象*/
	public Context context;
	
	public TableRoot(Context context)
	{
		this.context = context;
	}

	/**
	 * 打开数据库，默认空实现.
	 *
	 * @throws SQLException
	 */
	public void open() throws SQLException {
	}

	/**
	 * 抽象方法—— 返回所操作的表名.
	 * @return
	 */
	public abstract String getTableName();

	/**
	 * 默认空实现.
	 */
	public void onCreate()
	{
		return ;
	}

	/**
	 * 获取当前登录的用户.
	 */
	public static String getCurrentUserUid()
	{
		String uid= null;
		// Reads the locally cached user from YYIMManager; the uid stays null when no user is
		// cached.
		RosterElementEntity userEntity = YYIMManager.getInstance().getLocalUserInfo();//缓存中获取用户
		if (userEntity != null)
		{
			uid = userEntity.getUser_uid();
		}

		return uid;
	}

	/**
	 * 打印查询条件；此处不执行查询，返回null.
	 * 
	 * @param selectFields
	 *            要查询的字段
	 * @param selection
	 *            查询条件
	 * @return
	 */
	public Cursor query(String selectFields[], String selection)
	{
		Logger.verbose("querysql", "查询的sql是："  + selection);
		// Returns null after logging, so a subclass that reads rows must override this.
		return null;
	}

	/**
	 * 更新操作，此处直接返回0.
	 * 
	 * @param values
	 *            更新的字段列表
	 * @param selection
	 *            更新条件
	 * @return
	 */
	public long update(String table, ContentValues values, String selection)
	{
		return 0l;
	}

	/**
	 * 插入操作，此处直接返回0.
	 * 
	 * @param values
	 *            字段值集合
	 * @return
	 */
	public long insert(String table, String nullColumnHack, ContentValues values)
	{
		return 0l;
	}
	
	/**
	 * 批量插入，此处直接返回-1.
	 */
	public long insertBatch(Vector values) {
		return -1;
	}

	/**
	 * 统计记录数，此处直接返回0.
	 * @return
	 */
	public long count2(String table, String selection)
	{
		return 0;
	}

}
