/*
 * Runs three network calls for a join-group screen: group info by gid, the sharing user's info by
 * uid, and the join request itself. Each call runs on a background thread with its own guard
 * counter and its own LiveData. The UI observes the three LiveData through the getters and starts
 * each call independently. Results arrive as the DataFromServer returned by HttpRestHelper and are
 * posted with postValue. The join submit reads the local user from the IM client manager and posts
 * a default failure result when there is none.
 */
package com.renvovan.rainbowchat.logic.sns_group.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.http.logic.dto.RosterElementEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.network.http.HttpRestHelper;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 加入群聊的ViewModel。
 */
public class JoinGroupViewModel extends ViewModel {
	private final static String TAG = JoinGroupViewModel.class.getSimpleName();

	/** 标识群信息加载时是否有正在进行中的任务。 */
	private final AtomicInteger loadingGroupInfoCount = new AtomicInteger(0);
	/** 标识群分享人信息加载时是否有正在进行中的任务。 */
	private final AtomicInteger loadingSharedByUserInfoCount = new AtomicInteger(0);
	/** 标识加群请求提交时是否有正在进行中的任务。 */
	private final AtomicInteger joinGroupSubmitCount = new AtomicInteger(0);

	private MutableLiveData<DataFromServer> groupInfoLiveData = null;
	private MutableLiveData<DataFromServer> sharedByUserInfoLiveData = null;

	private MutableLiveData<DataFromServer> joinGroupSubmitLiveData = null;


	public JoinGroupViewModel() {
		initLiveData();
	}

	private void initLiveData() {
		Logger.info(TAG, "@@@@【"+TAG+"】initLiveData被调用了！");

		if(groupInfoLiveData == null) {
			groupInfoLiveData = new MutableLiveData<>();
		}

		if(sharedByUserInfoLiveData == null) {
			sharedByUserInfoLiveData = new MutableLiveData<>();
		}

		if(joinGroupSubmitLiveData == null) {
			joinGroupSubmitLiveData = new MutableLiveData<>();
		}
	}

	public MutableLiveData<DataFromServer> getGroupInfoLiveData() {
		return groupInfoLiveData;
	}

	public MutableLiveData<DataFromServer> getJoinGroupSubmitLiveData() {
		return joinGroupSubmitLiveData;
	}

	public MutableLiveData<DataFromServer> getSharedByUserInfoLiveData() {
		return sharedByUserInfoLiveData;
	}

	/**
	 * 把群聊信息的网络数据查询放到异步线程里。
	 * 查询结果通过groupInfoLiveData通知UI层。
  	 */
	public void loadGroupInfo(String gid) {
		Logger.info(TAG, "@@@@【"+TAG+"】loadGroupInfo。。。。");
		if(loadingGroupInfoCount.get() > 0) {
			return;
		}

		// If a second call with a different gid arrives while the first task is still queued, it
		// is dropped, and only the first gid is queried.
		loadingGroupInfoCount.incrementAndGet();

		MBThreadPoolExecutor.runInBackground(() -> {
			long beginTime = System.currentTimeMillis();
			loadingGroupInfoCount.decrementAndGet();

			// The result is posted as returned, without checking for success, so failure handling
			// is left to the LiveData observer.
			DataFromServer r = HttpRestHelper.queryGroupInfo(gid, null);

			if (groupInfoLiveData != null) {
				// 任务完成，需要通知UI层
				groupInfoLiveData.postValue(r);
				Logger.info(TAG, "@@@@【"+TAG+"】loadGroupInfo完成，耗时："+(System.currentTimeMillis()-beginTime)+"ms");
			}
		});
	}

	/**
	 * 把群分享人用户信息的网络数据查询放到异步线程里。
	 * 查询结果通过sharedByUserInfoLiveData通知UI层。
	 */
	public void loadSharedByUserInfo(String uid) {
		Logger.info(TAG, "@@@@【"+TAG+"】loadSharedByUserInfo。。。。");
		if(loadingSharedByUserInfoCount.get() > 0) {
			return;
		}

		loadingSharedByUserInfoCount.incrementAndGet();

		MBThreadPoolExecutor.runInBackground(() -> {
			long beginTime = System.currentTimeMillis();
			loadingSharedByUserInfoCount.decrementAndGet();

			DataFromServer r = HttpRestHelper.queryFriendInfo(false, null, uid);

			if (sharedByUserInfoLiveData != null) {
				// 任务完成，需要通知UI层
				sharedByUserInfoLiveData.postValue(r);
				Logger.info(TAG, "@@@@【"+TAG+"】loadSharedByUserInfo完成，耗时："+(System.currentTimeMillis()-beginTime)+"ms");
			}
		});
	}

	/**
	 * 把提交的加群请求的网络数据查询放到异步线程里。
	 * 查询结果通过joinGroupSubmitLiveData通知UI层。
	 */
	public void submitJoinGroup(String gidsCnt, String sharedByUid, String sharedByUserNickname) {
		Logger.info(TAG, "@@@@【"+TAG+"】submitJoinGroup。。。。");
		if(joinGroupSubmitCount.get() > 0) {
			return;
		}

		joinGroupSubmitCount.incrementAndGet();

		MBThreadPoolExecutor.runInBackground(() -> {
			long beginTime = System.currentTimeMillis();
			joinGroupSubmitCount.decrementAndGet();

			RosterElementEntity localUser = YYIMManager.getImClientManager().getLocalUserInfo();
			// Without a local user there is no uid or nickname to send, so no request is made and
			// the observer gets createDefaultFailed() instead.
			if(localUser == null) {
				if (joinGroupSubmitLiveData != null) {
					joinGroupSubmitLiveData.postValue(DataFromServer.createDefaultFailed());
				}
				return;
			}

			// 仅请求加一个群
			ArrayList<ArrayList> g_uids_nicknames = new ArrayList<>();
			ArrayList<String> temp = new ArrayList<>();
			temp.add(gidsCnt);
			temp.add(localUser.getUser_uid());
			temp.add(localUser.getNickname());
			g_uids_nicknames.add(temp);

			DataFromServer r = HttpRestHelper.submitJoinGroupToServer("1", sharedByUid, sharedByUserNickname, gidsCnt, g_uids_nicknames);

			if (joinGroupSubmitLiveData != null) {
				// 任务完成，需要通知UI层
				joinGroupSubmitLiveData.postValue(r);
				Logger.info(TAG, "@@@@【"+TAG+"】submitJoinGroup完成，耗时："+(System.currentTimeMillis()-beginTime)+"ms");
			}
		});
	}
}
