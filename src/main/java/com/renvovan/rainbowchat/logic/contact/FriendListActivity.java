/*
 * Hosts a friend list fragment with the letter index bar turned on and places it in the content
 * layout. A title wrapper is bound to that same fragment instance to build the top title. Pressing
 * back goes home, so the title bar's left back button is hidden.
 */
package com.renvovan.rainbowchat.logic.contact;

import android.os.Bundle;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.main.mainimpl.FriendListFragmentTitleWrapper;

public class FriendListActivity extends ActivityRoot {

	public FriendListFragmentTitleWrapper titleWrapper = null;
	public FriendListFragment friendListFragment = null;

	@Override
	public void initViews(Bundle savedInstanceState) {
		customeTitleBarResId = R.id.contact_list_activity_titleBar;
		setContentView(R.layout.contact_list_activity);

		setTitle(R.string.sdk_portal_activity_partner);

		goHomeOnBackPressed = true;
		getCustomeTitleBar().setLeftBackButtonVisible(false);

		// The fragment has no views yet at this point, so setShowLetterIndex only stores the flag;
		// the fragment's initViews applies it later.
		friendListFragment = new FriendListFragment().setShowLetterIndex(true);
		getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, friendListFragment).commit();

		//设置顶部标题
		titleWrapper = new FriendListFragmentTitleWrapper(this, friendListFragment);
		titleWrapper.setupTitle();


	}
}
