/*
 * Keeps a LiveData of the group list for the UI and feeds it in two ways. The constructor
 * registers a java.util.Observer on the observable returned by the groups provider, and that
 * observer posts null whenever the observable reports a change. loadGroupsData reads the
 * provider's list on a background thread and posts the list itself. Both paths use postValue, so
 * the UI receives updates on the main thread. onCleared looks up the observable again and
 * unregisters the observer.
 */
package com.renvovan.rainbowchat.logic.sns_group.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsatec.android.ArrayListObservable;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.GroupEntity2;
import com.renvovan.rainbowchat.cache.GroupsProvider;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 群聊列表获取的ViewModel。
 */
public class GroupsViewModel extends ViewModel {
	private final static String TAG = GroupsViewModel.class.getSimpleName();

	/** 标识群聊列表加载时是否有正在进行中的任务。 */
	private final AtomicInteger loadingGroupsCount = new AtomicInteger(0);

	private MutableLiveData<List<GroupEntity2>> groupsLiveData = null;
	private Observer groupDatasObserver = null;

	public GroupsViewModel() {
		initLiveData();
	}

	private void initLiveData() {
		Logger.info(TAG, "@@@@2【GroupsViewModel】initLiveData被调用了！");

		if(groupsLiveData == null) {
			groupsLiveData = new MutableLiveData<>();
		}

		// * 创建自动监听群数据变化的事件处理器
		// * 当被观察对象数据发生变化时，观察者通过本对象interface告诉ViewModel发生了变化，于是ViewModel需要更新自已的数据并
		//   通过自已的观察者告诉真正的目标对象（如activity或fragment）数据出现了变化
		groupDatasObserver = (o, arg) -> {
			Logger.info(TAG, "@@@@2【GroupsViewModel】全局数据模型中数据已发生改动，马上通过postValue通知ui层！");
			groupsLiveData.postValue(null);
		};

		// Registration is skipped when the client manager or its groups provider is not available
		// yet; changes are then only seen through later loadGroupsData calls.
		if(YYIMManager.getImClientManager() != null && YYIMManager.getImClientManager().getGroupsProvider() != null) {
			ArrayListObservable<GroupEntity2> o = YYIMManager.getImClientManager().getGroupsProvider().loadGroups(null, false);
			o.registerObserver(groupDatasObserver);
		}

		Logger.info(TAG, "@@@@2【GroupsViewModel】initLiveData中..getGroupsListData().addObserver(this.listDatasObserver)！");
	}

	public MutableLiveData<List<GroupEntity2>> getGroupsLiveData() {
		return groupsLiveData;
	}

	/**
	 * 把群聊列表的数据查询放到异步线程里。
	 * 查询结果通过groupsLiveData通知UI层。
	 */
	public void loadGroupsData() {
		Logger.info(TAG, "@@@@2【GroupsViewModel】loadGroupsData。。。。");
		if(loadingGroupsCount.get() > 0) {
			return;
		}

		loadingGroupsCount.incrementAndGet();

		MBThreadPoolExecutor.runInBackground(() -> {
			long beginTime = System.currentTimeMillis();
			loadingGroupsCount.decrementAndGet();

			if (YYIMManager.getImClientManager() != null && YYIMManager.getImClientManager().getGroupsProvider() != null) {
				List<GroupEntity2> groups = YYIMManager.getImClientManager().getGroupsProvider().loadGroups(null, false).getDataList();

				if (groupsLiveData != null) {
					// 任务完成，需要通知UI层
					groupsLiveData.postValue(groups);
					Logger.info(TAG, "@@@@2【GroupsViewModel】loadGroupsData完成，耗时："+(System.currentTimeMillis()-beginTime)+"ms");
				}
			}
		});
	}

	@Override
	public void onCleared() {
		super.onCleared();

		Logger.info(TAG, "@@@@2【GroupsViewModel】onCleared被调用了！");

		// Each step is null-checked, so a missing client manager, provider or observable skips the
		// unregister instead of throwing.
		if(groupDatasObserver != null) {
			IMClientManager imClientManager = YYIMManager.getImClientManager();
			if(imClientManager != null) {
				GroupsProvider groupsProvider = imClientManager.getGroupsProvider();
				if(groupsProvider != null) {
					ArrayListObservable<GroupEntity2> o = groupsProvider.loadGroups(null, false);
					if(o != null) {
						o.unregisterObserver(groupDatasObserver);
					}
				}
			}
		}
	}
}
