/*
 * Loads the friend roster on a background thread, wraps each entry as a FriendItemValue, sorts
 * them and posts the list through friendsDataReloadLiveData. While loading, it also registers an
 * observer on the roster it read, so later roster notifications are forwarded with their argument
 * to friendsDataChangedLiveData. The observer follows the latest roster loaded and is dropped in
 * onCleared. The cleared flag stops a load still running at that point from registering again.
 */
package com.renvovan.rainbowchat.logic.contact.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsatec.android.ArrayListObservable;
import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.logic.contact.model.FriendItemValue;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

import net.x52im.mobileimsdk.android.utils.MBThreadPoolExecutor;

/**
 * 好友列表数据：reload时在后台读取好友列表并按索引分类排序后发布；好友数据（如在线状态）变化时发布变化通知。
 * 所有值都用postValue发布，调用方无需在主线程。
 */
public class FriendsViewModel extends ViewModel
{
	private final MutableLiveData<List<FriendItemValue>> friendsDataReloadLiveData = new MutableLiveData<>();
	private final MutableLiveData<Object> friendsDataChangedLiveData = new MutableLiveData<>();
	/**
	 * The notification argument is passed on unchanged, so observers of the changed LiveData get
	 * whatever the roster sent.
	 */
	private final Observer rosterObserver = (o, arg) -> friendsDataChangedLiveData.postValue(arg);
	private ArrayListObservable<RosterElementEntity2> observed = null;
	private boolean cleared = false;

	public MutableLiveData<List<FriendItemValue>> getFriendsDataReloadLiveData()
	{
		return friendsDataReloadLiveData;
	}

	public MutableLiveData<Object> getFriendsDataChangedLiveData()
	{
		return friendsDataChangedLiveData;
	}

	public void reloadFriendsData()
	{
		MBThreadPoolExecutor.runInBackground(() -> {
			IMClientManager imc = YYIMManager.getImClientManager();
			// When the client manager, the friends provider or the roster is missing, an empty
			// list is still posted.
			List<FriendItemValue> items = new ArrayList<>();
			if (imc != null && imc.getFriendsListProvider() != null) {
				ArrayListObservable<RosterElementEntity2> roster = imc.getFriendsListProvider().loadRosterList(YYIMManager.getAppContext(), false);
				if (roster != null) {
					observe(roster);
					// Loops over a copy of the data list, so changes made to the roster during the
					// loop don't reach it.
					for (RosterElementEntity2 r : new ArrayList<>(roster.getDataList()))
						items.add(new FriendItemValue(r));
				}
			}
			// “#”排在字母之后，同一分类内按显示名排序
			Collections.sort(items, (a, b) -> {
				// For example, categories "B", "#" and "A" sort to "A", "B", "#".
				boolean aSharp = "#".equals(a.getCategory()), bSharp = "#".equals(b.getCategory());
				if (aSharp != bSharp)
					return aSharp ? 1 : -1;
				// Both categories and display names use plain case-sensitive String.compareTo
				// order.
				int c = a.getCategory().compareTo(b.getCategory());
				return c != 0 ? c : String.valueOf(a.getUserInfo().getNickNameWithRemark()).compareTo(String.valueOf(b.getUserInfo().getNickNameWithRemark()));
			});
			friendsDataReloadLiveData.postValue(items);
		});
	}

	private synchronized void observe(ArrayListObservable<RosterElementEntity2> roster)
	{
		// Skips when already cleared or when this same roster instance is already observed, so
		// reloads don't register twice.
		if (cleared || observed == roster)
			return;
		if (observed != null)
			observed.unregisterObserver(rosterObserver);
		observed = roster;
		roster.registerObserver(rosterObserver);
	}

	@Override
	protected void onCleared()
	{
		// Uses the same lock as observe, so a background load can't register after clearing has
		// unregistered.
		synchronized (this) {
			cleared = true;
			if (observed != null)
				observed.unregisterObserver(rosterObserver);
			observed = null;
		}
		super.onCleared();
	}
}
