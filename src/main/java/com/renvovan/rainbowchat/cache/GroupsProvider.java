/*
 * Keeps the logged-in user's group list in one observable list and offers lookups by id or index,
 * plus insert, replace, update and remove on that list. The list is filled in one of three ways:
 * synchronously from the server, through an async task, or from a JSON copy stored in user
 * preferences. Each full reload goes through setGroups, which swaps the list, signals observers
 * once and posts a string event on the default EventBus. The static helpers reach the cache
 * through YYIMManager's client manager rather than through an instance, so they see whatever list
 * that shared provider holds. Cached group objects are changed in place, so holders of a returned
 * group see later updates.
 */
package com.renvovan.rainbowchat.cache;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.android.ArrayListObservable;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.network.http.async.RefreshGroupsAsync;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.Tags;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupsProvider {
	public final static String TAG = GroupsProvider.class.getSimpleName();

	/**
	 * Single list behind every lookup and mutation here; observers on it see full replacements
	 * from setGroups and single-item changes from insert and remove.
	 */
	public ArrayListObservable<GroupEntity2> groups = new ArrayListObservable<GroupEntity2>();
	
	/**
	 * 创建id为"-1"的世界频道群对象。
	 * 
	 * @return 世界频道群对象
	 */
	public static GroupEntity createWorldGroup() {
		// A new object on each call; it is not put into the cached list, so findGroup("-1") finds
		// it only if such a group was stored separately.
		GroupEntity ge = new GroupEntity();
		ge.setG_id("-1");
		ge.setG_name("世界频道");

		return ge;
	}



	/**
	 * 获取指定群ID的名称.
	 * 如果所查询的群不存在则返回null。
	 *
	 * @param gid 群id
	 * @return 群名称
	 */
	public static String getGroupName(String gid) {
		try {
			//获取缓存对象
			GroupsProvider cac = YYIMManager.getImClientManager().getGroupsProvider();
			// Null comes back both for an uncached id and when the lookup throws, for example on a
			// null client manager.
			GroupEntity ge = cac.findGroup(gid);
			return ge != null?ge.getG_name():null;
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
		return null;
	}

	/**
	 * 从后台加载群列表数据。
	 */
	public static DataFromServer loadUserGroups(Context context)
	{
		//获取当前登录用户的用户id
		RosterElementEntity self = YYIMManager.getImClientManager().getLocalUserInfo();

		// 没有当前登录用户？直接返回
		if (self == null) {
			// With no logged-in user, the logout dialog is shown and a default failed result is
			// returned, which refreshGroupsFromServer treats as no data.
			ToolKits.showLogoutDialogAsync(context);
			return DataFromServer.createDefaultFailed();
		}

		// The result is returned directly, so the query runs on the caller's thread.
		return HttpRestHelper.queryGroupsFromServer(self.getUser_uid());
	}

	/**
	 * 如果参数的群内昵称为null或长度为0，则返回自己的普通昵称（非群内昵称）。
	 * 否则，直接返回参数指定的群内昵称。
	 */
	public static String resolveNickname(Context c, String nickname_ingroup)
	{
		// When the in-group nickname is empty, the user's own nickname is used instead, or "" when
		// no local user is known.
		if(CommonUtils.isStringEmpty(nickname_ingroup, true))
		{
			RosterElementEntity my = YYIMManager.getImClientManager().getLocalUserInfo();
			nickname_ingroup = my != null?my.getNickname():"";
		}
			
		return nickname_ingroup;
	}


	/**
	 * 获取指定群中的群内昵称。如果指定ID的群存在就正常返回该群内昵称，否则
	 * 就直接返回自己的普通nickname（非群内昵称）。
	 * 
	 * @param gid 群id
	 * @return 出错时返回null
	 */
	public static String getNicknameInGroup(Context c, String gid){
		try {
			//获取缓存对象
			GroupsProvider cac = YYIMManager.getImClientManager().getGroupsProvider();
			GroupEntity ge = cac.findGroup(gid);

			// An uncached group falls back to the own nickname, the same as a group with no
			// in-group nickname; null comes back only when something here throws.
			return ge != null? resolveNickname(c, ge.getNickname_ingroup()) : resolveNickname(c, null);
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
		return null;
	}

	/**
	 * 如果指定的参数nickname_ingroup为空（即没有设置过群内昵称），则
	 * 使用参数nickName作为显示昵称，否则直接使用参数nickname_ingroup中
	 * 的昵称。
	 */
	public static String pickNickname(String nickName, String nickname_ingroup)
	{
		// Same empty check as resolveNickname, but the fallback is the caller's nickname rather
		// than the local user's.
		return !CommonUtils.isStringEmpty(nickname_ingroup, true)?nickname_ingroup:nickName;
	}
		
	
	/**
	 * False when there is no client manager or no logged-in user, so isGroupOwner answers false
	 * before login.
	 */
	public static boolean isSelf(String user_uid) {
		IMClientManager c = YYIMManager.getImClientManager();
		if (c != null) {
			RosterElementEntity self = c.getLocalUserInfo();
			if(self != null) {
				return self.getUser_uid().equals(user_uid);
			}
		}
		return false;
	}



	/**
	 * 判断当前登录的用户是否是指定id群的群主。
	 *
	 * @param gid 群id
	 * @return true表示本人是指定id群的群主，否则不是
	 */
	public static boolean isGroupOwner(String gid){
		GroupsProvider cd = YYIMManager.getImClientManager().getGroupsProvider();
		GroupEntity ge = cd.findGroup(gid);
		// A group that is not cached counts as not owned.
		return ge != null?isSelf(ge.getG_owner_user_uid()):false;
	}

	public int getGroupCount()  {
		return this.groups.getDataList().size();
	}

	/**
	 * 当前群信息刷新时，刷新本地数据缓存，以适应群名称、群图像刷新呢。
	 *
	 * @param newGe
	 */
	public void updateGroup(GroupEntity newGe) {
		if (newGe != null) {
			GroupEntity oldGe = findGroup(newGe.getG_id());
			// 如果指定的群还存在就更新它
			if (oldGe != null) {
				// Only groups already cached are merged; an unknown id is ignored rather than
				// added, so new groups need addGroup or insertGroup.
				oldGe.update(newGe);
			}
		}
	}

	/**
	 * 方便统一使用进行参数检查的逻辑方法.
	 * @param index
	 * @return
	 */
	public boolean isValidIndex(int index) {
		// The valid range is 0 to count-1: with 3 groups, 0 to 2 pass, while -1 (the not-found
		// value of indexOfGroupId) fails.
		return index>=0 && index<=getGroupCount()-1;
	}

	// 获取群头像更新时间戳
    public String getGroupImageTimestamp(String gid)
    {
    	GroupEntity ge = findGroup(gid);
    	// A timestamp of 0 or less gives null, which loadImageWithOptions treats as no cache
    	// signature; touchImageTimestamp sets the current time, so the signature changes and the
    	// avatar is fetched again.
    	return ge!=null&&ge.getGroupImageUpdateTimestamp()>0?String.valueOf(ge.getGroupImageUpdateTimestamp()):null;
    }
	
	/**
	 * 从内部缓存查找指定id的群对象.
	 *
	 * @param gid 群id
	 * @return 返回的对象为null表示没有找到指定的群对象
	 */
	public GroupEntity2 findGroup(String gid) {
		// 参数合法性检查
		if (this.groups == null) {
			return null;
		}

		// 缓存查找
		List<GroupEntity2> _groups = this.groups.getDataList();
		for (GroupEntity2 ge : _groups) {
			// Entries with an empty id never match, and an empty gid matches nothing.
			if(!TextUtils.isEmpty(ge.getG_id()) && !TextUtils.isEmpty(gid)) {
				if(ge.getG_id().equals(gid)) {
					return ge;
				}
			}
		}

		// 没找到？
		return null;
	}


	public ArrayListObservable<GroupEntity2> loadGroups(Context context, boolean refresh) {
		// 强制刷新时重新从服务器加载并缓存到内存中
		if (refresh) {
			refreshGroupsFromServer(context);
		}

		// 不强制刷新且内存中无数据时，先读取本地Preferences中缓存的群列表
		else
		{
			// Only an empty in-memory list triggers the preferences read, so a list already loaded
			// is never overwritten here.
			if (this.groups == null || this.groups.getDataList() == null
					|| this.groups.getDataList().size() == 0) {
					try{
						// The key is per user; with no logged-in user this throws, and the catch
						// leaves the list unchanged.
						String key = "UserGroupListJsonData" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid();
						String value = PreferencesToolkits.getUserString(YYIMManager.getAppContext(), key, "");
						if(!TextUtils.isEmpty(value))
						{
							ArrayList<GroupEntity2> gs = HttpRestHelper.parseGroupList(value);
							// An empty stored list is not applied, so setGroups and its
							// notifications are skipped.
							if(gs != null && gs.size() >0)
							{
								this.setGroups(gs);
							}
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
			}
		}
		// The same observable instance is returned in every branch, so callers can keep it and
		// observe it.
		return this.groups;
	}

	/**
	 * 从内部缓存查找指定群对象群在的index.
	 * 
	 * @param g 群对象
	 * @return 指定群对象所在的index，如果为-1则表示没有找到指定群对象群
	 */
	public int indexOfGroup(GroupEntity g) {
		return indexOfGroupId(g.getG_id());
	}
	
	/**
	 * 从内部缓存查找指定群id的群在的index.
	 * 
	 * @param gid 群ID
	 * @return 指定群id所在的index，如果为-1则表示没有找到指定群id的群
	 */
	public int indexOfGroupId(String gid) {
		// 参数合法性检查
		if (groups == null)
			return -1;

		for (int i = 0; i < groups.getDataList().size(); i++) {
			GroupEntity r = groups.get(i);
			if (r.getG_id().equals(gid))
				return i;
		}
		return -1;
	}

	/**
	 * 从内部缓存查找指定的群是否存在.
	 *
	 * @param gid
	 * @return 如果返回true表示存在，否则群不存在
	 */
	public boolean containsGroup(String gid) {
		if (this.groups != null) {
			for (GroupEntity ge : this.groups.getDataList()) {
				if (ge.getG_id().equals(gid)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 将指定的群对象添加到内部缓存的指定index处。
	 * @param index 要添加到的位置
	 * @param ge 群对象
	 */
	public void insertGroup(int index, GroupEntity2 ge) {
		// If the id is already cached, the new object replaces that entry at its position, and
		// the index argument is ignored.
		if (containsGroup(ge.getG_id())) {
			// The old entry is removed with immediate notification off, and the new object goes
			// back into the same slot, so the list order is kept.
			int oldIndex = indexOfGroupId(ge.getG_id());
			this.groups.remove(oldIndex, false);
			this.groups.add(oldIndex, ge);
		}
		else
			this.groups.add(index, ge);
	}

	/**
	 * 将指定的群对象添加到内部队列头部。
	 * @param ge 要添加的群对象
	 */
	public void addGroup(GroupEntity2 ge) {
		// Index 0 puts a new group at the head; an id that is already cached keeps its old
		// position instead.
		insertGroup(0 , ge);
	}
	
	/**
	 * 直接用指定的参数来更新内部的群列表。
	 * 
	 * @param newDatas
	 */
	public void setGroups(ArrayList<GroupEntity2> newDatas) {
		// The list is replaced without immediate notification, then one add update carrying the
		// last element is sent, so observers get a single signal for the whole batch; an empty
		// list sends none.
		groups.setDataList(newDatas, false);

		List<GroupEntity2> _groups = groups.getDataList();
		if(_groups != null && _groups.size() > 0) {
		    GroupEntity2 newMsgEntity = groups.get(_groups.size()-1);
			ArrayListObservable.UpdateDataToObserver o = new ArrayListObservable.UpdateDataToObserver<>(ArrayListObservable.UpdateTypeToObserver.add, newMsgEntity);
			groups.notifyObservers(o);
		}

		Logger.verbose(Tags.TRACE.name(), "refreshRosterAsync 获取群聊列表结束");
		// Posted after every setGroups call, including the preferences path in loadGroups and the
		// async refresh.
		EventBus.getDefault().post("socket_suc_get_offline_msg");
	}

	/**
	 * 将指定群在本地缓存中的头像更新时间戳设为当前时间，以便通过此字段值的变更来
	 * 触发头像的重新加载。
	 * 
	 * @param ge
	 */
	public void touchImageTimestamp(GroupEntity ge) {
        if(ge != null)
        {
            ge.setGroupImageUpdateTimestamp(System.currentTimeMillis());
            Logger.debug(TAG, "注意：正在刷新群id="+ge.getG_id()+", "
                    +"gname="+ge.getG_name()+" 的GroupImageUpdateTimestamp！");
        }
    }
	
	/**
	 * 通过参数指定的群ID，查找到该ID对应的群对象，并调用
	 * touchImageTimestamp(GroupEntity)方法更新其头像更新时间戳。
	 * 
	 * @param gid
	 */
	public void touchImageTimestampById(String gid)
	{
		// A null id is ignored; an unknown id reaches touchImageTimestamp as null, which also does
		// nothing.
		if(gid != null)
			touchImageTimestamp(findGroup(gid));
	}

	public void refreshGroupsAsync(Context context) {
		// The list the task delivers goes straight to setGroups, which replaces the whole cache.
		RefreshGroupsAsync ra = new RefreshGroupsAsync(context) {
			@Override
			public void handleGroups(ArrayList<GroupEntity2> groupsList) {
				setGroups(groupsList);
			}
		};
		ra.execute();
	}

	/**
	 * 提供给同步调用的方法实现。
	 */
	public boolean refreshGroupsFromServer(Context context) {
		// Runs the server query on the calling thread, unlike refreshGroupsAsync.
		DataFromServer fromServer = loadUserGroups(context);

		// 临时标识是否成功获取到了群列表
		boolean gotGroupsData = fromServer != null && fromServer.isSuccess();

		// 成功获取到群列表？
		if (gotGroupsData) {
			// The cast expects the return value to be the same JSON string format that loadGroups
			// reads from preferences.
			ArrayList<GroupEntity2> gs = HttpRestHelper.parseGroupList((String) fromServer.getReturnValue());
			setGroups(gs);
		}

		return gotGroupsData;
	}

	/**
	 * 删除指定index处的群，并立即通知观察者。
	 */
	public boolean removeGroup(int index) {
		return removeGroupAt(index, true);
	}

	public boolean removeGroupAt(int index, boolean immediateNotifyObserver) {
		// 参数检查，通过后再删除
		return isValidIndex(index) && groups.remove(index, immediateNotifyObserver) != null;
	}

	public boolean removeGroupById(String gid) {
		return removeGroupByIdNotify(gid, true);
	}

	public boolean removeGroupByIdNotify(String gid, boolean immediateNotifyObserver) {
		// An unknown id gives -1, which removeGroupAt rejects, so the result is false.
		int removeAtIndex = indexOfGroupId(gid);

		return removeGroupAt(removeAtIndex, immediateNotifyObserver);
	}
}
