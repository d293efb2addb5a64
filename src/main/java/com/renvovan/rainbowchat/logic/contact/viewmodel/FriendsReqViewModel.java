/*
 * Publishes the pending friend-request count as LiveData. provider() looks up the current
 * FriendsReqProvider and attaches an observer, so each change calls reloadUnreadCountData, which
 * posts a fresh count. Observation starts lazily on the first count read, and onCleared detaches
 * it.
 */
package com.renvovan.rainbowchat.logic.contact.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvovan.rainbowchat.IMClientManager;
import com.renvovan.rainbowchat.cache.FriendsReqProvider;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.Observer;

/**
 * 未处理好友请求数：随 {@link FriendsReqProvider} 的变化发布（postValue）。
 */
public class FriendsReqViewModel extends ViewModel
{
	private final MutableLiveData<Integer> unreadCountChangedLiveData = new MutableLiveData<>();
	/**
	 * The callback ignores its arguments and re-reads the whole count.
	 */
	private final Observer reqObserver = (o, arg) -> reloadUnreadCountData();
	private FriendsReqProvider observed = null;

	public MutableLiveData<Integer> getUnreadCountChangedLiveData()
	{
		return unreadCountChangedLiveData;
	}

	public int getUnreadCount()
	{
		FriendsReqProvider p = provider();
		// With no client manager or provider yet, the count is 0.
		return p != null ? p.getReqCount() : 0;
	}

	public void reloadUnreadCountData()
	{
		unreadCountChangedLiveData.postValue(getUnreadCount());
	}

	private synchronized FriendsReqProvider provider()
	{
		IMClientManager imc = YYIMManager.getImClientManager();
		FriendsReqProvider p = imc != null ? imc.getFriendsReqProvider() : null;
		// Registration moves only when the provider instance changes, so repeated reads don't
		// stack observers; a null provider keeps the old registration.
		if (p != null && p != observed) {
			if (observed != null)
				observed.removeObserver(reqObserver);
			observed = p;
			p.addObserver(reqObserver);
		}
		return p;
	}

	@Override
	protected void onCleared()
	{
		if (observed != null)
			observed.removeObserver(reqObserver);
		super.onCleared();
	}
}
