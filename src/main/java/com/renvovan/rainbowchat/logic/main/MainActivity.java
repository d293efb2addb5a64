package com.renvovan.rainbowchat.logic.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.cache.AlarmsProvider;
import com.renvovan.rainbowchat.databinding.MainActivityBinding;
import com.renvovan.rainbowchat.logic.alarm.AlarmsFragment;
import com.renvovan.rainbowchat.logic.contact.FriendListFragment;
import com.renvovan.rainbowchat.logic.main.mainimpl.AlarmsFragmentTitleWrapper;
import com.renvovan.rainbowchat.logic.main.mainimpl.FriendListFragmentTitleWrapper;
import com.renvovan.rainbowchat.logic.main.mainimpl.MyFragmentTitleWrapper;
import com.renvovan.rainbowchat.logic.more.MyFragment;
import com.renvovan.rainbowchat.m.YYIMManager;

import net.x52im.mobileimsdk.android.ClientCoreSDK;

/**
 * 聊天的主界面：底部三个标签页（消息、通讯录、我），标题随标签页与IM连接状态变化，“消息”标签上显示未读总数。
 */
public class MainActivity extends ActivityRoot
{
	public static final int TAB_ALARMS = 0;
	public static final int TAB_CONTACTS = 1;
	public static final int TAB_MY = 2;

	private static final int[] TAB_TITLES = {
			R.string.sdk_portal_activity_news, R.string.sdk_portal_activity_partner, R.string.sdk_portal_activity_more};

	public MainActivityBinding binding;
	public AlarmsFragment alarmsFragment;
	public FriendListFragment friendListFragment;
	public MyFragment myFragment;
	/** 离线消息收取中（标题显示“收取中”） */
	public boolean receivingOffline = false;

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.main_activity_titleBar;
		binding = MainActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		goHomeOnBackPressed = true;
		getCustomeTitleBar().setLeftBackButtonVisible(false);

		alarmsFragment = new AlarmsFragment();
		friendListFragment = new FriendListFragment();
		myFragment = new MyFragment();
		final Fragment[] pages = {alarmsFragment, friendListFragment, myFragment};

		binding.contentPager.setOffscreenPageLimit(pages.length);
		binding.contentPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});

		Menu menu = binding.bottomNavigation.getMenu();
		for (int i = 0; i < TAB_TITLES.length; i++)
			menu.add(Menu.NONE, i, i, TAB_TITLES[i]);
		binding.bottomNavigation.setOnItemSelectedListener((MenuItem item) -> {
			binding.contentPager.setCurrentItem(item.getItemId(), false);
			return true;
		});
		binding.contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
				setupTitleForTab(position);
			}
		});
		setupTitleForTab(TAB_ALARMS);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		resetTitleAndBadge();
	}

	public int getCurrentTab()
	{
		return binding.contentPager.getCurrentItem();
	}

	public void setupTitleForTab(int tab)
	{
		getCustomeTitleBar().getRightBtnLayout().removeAllViews();
		if (tab == TAB_ALARMS)
			new AlarmsFragmentTitleWrapper(this).setupTitle();
		else if (tab == TAB_CONTACTS)
			new FriendListFragmentTitleWrapper(this, friendListFragment).setupTitle();
		else
			new MyFragmentTitleWrapper(this).setupTitle();
		updateTitleByConnection();
	}

	/** 开始收取离线消息时：“消息”页标题显示收取中。 */
	public void showOfflineTitle()
	{
		receivingOffline = true;
		updateTitleByConnection();
	}

	/** 离线消息收取完毕：恢复标题并刷新未读数标记。 */
	public void resetTitleAndBadge()
	{
		receivingOffline = false;
		updateTitleByConnection();
		AlarmsProvider ap = YYIMManager.getImClientManager() != null ? YYIMManager.getImClientManager().getAlarmsProvider() : null;
		int unread = ap != null ? ap.getTotalUnreadCount() : 0;
		if (unread > 0) {
			BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(TAB_ALARMS);
			badge.setNumber(unread);
			badge.setVisible(true);
		} else {
			binding.bottomNavigation.removeBadge(TAB_ALARMS);
		}
	}

	/** 标题：当前标签页的名称；IM未连接时附“连接中”，收取离线消息时附“收取中”。 */
	public void updateTitleByConnection()
	{
		String title = getString(TAB_TITLES[getCurrentTab()]);
		if (!ClientCoreSDK.getInstance().isConnectedToServer())
			title += "(" + getString(R.string.sdk_general_connecting) + ")";
		else if (receivingOffline && getCurrentTab() == TAB_ALARMS)
			title += "(" + getString(R.string.sdk_main_title_receiving) + ")";
		setTitle(title);
	}
}
