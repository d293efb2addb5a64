/*
 * Shows the user's groups by hosting a GroupsFragment under a custom title bar. initDataFromIntent
 * reads an optional flag from the extras into goHome, and initViews copies it into
 * goHomeOnBackPressed, so it only takes effect if read before initViews. The title-bar back button
 * simply finishes the activity. A create button appears only when an admin condition holds; it
 * starts the group-member selector from the fragment with request code 1014, so the fragment
 * receives the result.
 */
package com.renvovan.rainbowchat.logic.sns_group;

import android.os.Bundle;
import android.view.View;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.main.mainimpl.GroupsFragmentTitleWrapper;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.util.ArrayList;

/**
 * 我的群聊主界面（即我加入的群列表界面）.
 * 
 * */
public class GroupsActivity extends ActivityRoot
{
	/** 是否在回退键按下时也回到主界面.*/
	public boolean goHome = true;

	public GroupsFragment fragment = null;
	public GroupsFragmentTitleWrapper titleWrapper = null;

	@Override
	public void initDataFromIntent()
	{
		// 从intent中获取数据
    	ArrayList<Object> datas = IntentFactory.parseGroupsExtras(this.getIntent());

    	// Without extras goHome stays true. When present, the first element is cast to Boolean, so
    	// any other type throws ClassCastException.
    	if(datas.size() > 0)
    		this.goHome = (Boolean) datas.get(0);
	}
	
	@Override
	public void initViews(Bundle savedInstanceState)
	{	
		this.customeTitleBarResId = R.id.groupchat_groups_list_view_titleBar;
		this.setContentView(R.layout.groupchat_groups_activity);
		
		this.setTitle(R.string.sdk_t_0019);

		// goHomeOnBackPressed is set from goHome, which keeps its default of true when the intent
		// carries no flag.
		this.goHomeOnBackPressed = this.goHome;

		getCustomeTitleBar().setLeftBackButtonVisible(true);
		getCustomeTitleBar().setText(this.getResources().getString(R.string.sdk_text_my_group_chat));

		getCustomeTitleBar().getLeftBackButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GroupsActivity.this.finish();
			}
		});
		this.fragment = new GroupsFragment();
		// The fragment fills contentLayout, replacing whatever was there, and is also kept in a
		// field for getFragment.
		getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, this.fragment).commit();

		// The create-group button is prepared only when lu() is non-null and getIsAdmin() returns
		// exactly 1; otherwise the title bar has no right button.
		if (this.lu() != null && this.lu().getIsAdmin() == 1) {
			getCustomeTitleBar().prepareRightGeneralButton(R.drawable.groupchat_groups_list_creategroup_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The selector is started from the fragment, so its result reaches the fragment.
					getFragment(GroupsActivity.this).startActivityForResult(IntentFactory.buildGroupMemberIntent(GroupsActivity.this,0,null,true,null), 1014);
				}
			});
		}
	}

	/**
	 * Gives the click listener above access to the fragment the activity created.
	 */
	public static GroupsFragment getFragment(GroupsActivity activity) {
		return activity.fragment;
	}
}
