/*
 * Requests the friend list through FriendsListProvider on a background thread. On success it
 * caches the raw JSON in user preferences under a per-user key and parses it. It then preloads
 * each friend's avatar image and passes the list to the subclass's handleRoster. A failed request
 * only logs.
 */
package com.renvovan.rainbowchat.network.http.async;

import android.content.Context;
import android.os.AsyncTask;

import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.cache.FriendsListProvider;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.logic.chat_group.GroupChattingActivity;
import com.renvovan.rainbowchat.logic.more.avatar.AvatarHelper;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;

import java.util.ArrayList;

/**
 * 好友列表异步刷新任务。
 *
 */
public abstract class RefreshRosterAsync extends AsyncTask<String, Integer, DataFromServer> {

	/** TAG */
	public static final String tag = RefreshRosterAsync.class.getSimpleName();
	/** 界面上下文 */
	public Context context;
	
	/**
	 * 构造好友列表异步刷新任务。
	 * 
	 * @param context 调用界面上下文对象
	 */
	public RefreshRosterAsync(Context context)
	{
		this.context = context;
	}
	
	@Override
	public DataFromServer doInBackground(String... parems)
	{
		return FriendsListProvider.requestRoster(this.context);
	}

	@Override
	public void onPostExecute(final DataFromServer dfs)
	{
		if(dfs!= null && dfs.isSuccess())
		{
			// for 优先数据缓存机制 {
			// 将服务端返回的好友列表信息存放到缓存中
			String dataJSON = (String)dfs.getReturnValue();
			try
			{
				// The key is "RosterListJsonData" plus the local uid, so cached rosters of
				// different accounts do not overwrite each other; a failure here is caught and the
				// roster is still parsed.
				String settingKey = "RosterListJsonData" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();
				PreferencesToolkits.putUserString(YYIMManager.getAppContext(), settingKey, dataJSON);
			}
			catch (Exception e)
			{
				// 缓存保存的异常不影响正常流程，只需要打印异常日志即可
				e.printStackTrace();
			}
			// for 优先数据缓存机制 }

			ArrayList<RosterElementEntity2> roster = HttpRestHelper.parseRosterList((String)dfs.getReturnValue());
			// 用服务端返回的好友列表预加载好友头像
			if(roster != null) {
				// Elements are RosterElementEntity2 but are walked through the RosterElementEntity
				// type, which the compiler allows only because the former is assignable to the
				// latter.
				for(RosterElementEntity uai : roster) {
					uai.setLiveStatus(uai.getLiveStatus());

					// For each friend, an avatar URL is built from the avatar file name and
					// preloaded with this task's context, one preload per friend before
					// handleRoster runs.
					String avatarUrl = AvatarHelper.getUserAvatarUrl(uai.getUserAvatarFileName());
					GroupChattingActivity.preloadUrl(this.context, avatarUrl);
				}

				// Reached for any non-null roster, so subclasses also get an empty roster
				// from this task.
				this.handleRoster(roster);
			}

			// A null parse result is logged as 0 friends, and handleRoster is not called in that
			// case.
			Logger.verbose(tag, "好友列表读取成功，共有好友数："+(roster!= null?roster.size():0));
		}
		else
		{
			Logger.debug(tag, "好友列表从服务端获取失败.");
		}
	}

	/**
	 * 处理好友列表。
	 * @param roster 从服务端返回的好友列表
	 */
	public abstract void handleRoster(ArrayList<RosterElementEntity2> roster);
}
