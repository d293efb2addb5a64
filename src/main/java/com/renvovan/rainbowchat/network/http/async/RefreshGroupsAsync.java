/*
 * Loads the user's group list through GroupsProvider on a background thread. On success it stores
 * the raw JSON in user preferences as a cache, parses it, and hands the list to the subclass's
 * handleGroups. Subclasses supply only handleGroups; a failed request or a null parse result only
 * produces a log line.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;
import android.os.AsyncTask;

import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.ArrayList;

/**
 * 群组列表异步刷新任务。
 *
 */
public abstract class RefreshGroupsAsync extends AsyncTask<String, Integer, DataFromServer> {

	/** TAG */
	public static final String tag = RefreshGroupsAsync.class.getSimpleName();
	/** 上下文 */
	public Context context;
	
	/**
	 * 构造群组列表异步刷新任务。
	 * 
	 * @param context 界面上下文
	 */
	public RefreshGroupsAsync(Context context)
	{
		this.context = context;
	}
	
	@Override
	public DataFromServer doInBackground(String... parems)
	{
		return GroupsProvider.loadUserGroups(context);
	}

	@Override
	public void onPostExecute(final DataFromServer dfs)
	{
		if(dfs != null && dfs.isSuccess())
		{
			// for 优先数据缓存机制 {
			// 将服务端返回的群组信息存放到缓存中
			String dataJSON = (String)dfs.getReturnValue();
			Logger.verbose(tag, "群组列表返回json数据："+dataJSON);
			try
			{
				// The key is "UserGroupListJsonData" plus the local uid, so each account keeps its
				// own cached copy. Any exception here, including one caused by a missing local
				// user, is caught, so parsing and handleGroups still run.
				String settingKey = "UserGroupListJsonData" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();
				PreferencesToolkits.putUserString(YYIMManager.getAppContext(), settingKey, dataJSON);
			}
			catch (Exception e)
			{
				// 缓存保存的异常不影响正常流程，只需要打印异常日志即可
				e.printStackTrace();
			}
			// for 优先数据缓存机制 }
			
			ArrayList<GroupEntity2> groups = HttpRestHelper.parseGroupList((String)dfs.getReturnValue());
			// Reached for any non-null list, so handleGroups also receives an empty group list.
			if(groups != null)
			{
				this.handleGroups(groups);
				
				Logger.verbose(tag, "群组列表读取成功，共有群组数："+groups.size());
			}
		}
		else
		{
			Logger.debug(tag, "群组列表从服务端获取失败.");
		}
	}

	/**
	 * 处理群组。
	 * @param groups 从服务端返回的最新群组列表
	 */
	public abstract void handleGroups(ArrayList<GroupEntity2> groups);
}
