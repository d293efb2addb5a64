/*
 * Shows the mall home screen by placing a `MainFragment` in the content area under a custom title
 * bar, with the back button hidden and back going home.
 */
package com.renvovan.mall;

import android.os.Bundle;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.main.mainimpl.MallFragmentTitleWrapper;

/**
 * 商品商城首页
 */
@Deprecated
public class MainActivity extends ActivityRoot
{
	public MallFragmentTitleWrapper titleWrapper = null;

	/**
	 * 生命周期回调函数.
	 */
	@Override
	public void initViews(Bundle savedInstanceState)
	{
		// The custom title bar id is assigned before the layout is set and before
		// `getCustomeTitleBar()` is used further down.
		customeTitleBarResId = R.id.common_mall_main_activity_titleBar;

		this.setContentView(R.layout.common_mall_main_activity);
		this.setTitle(R.string.sdk_common_mall_main_title);


		this.goHomeOnBackPressed = true;

		getCustomeTitleBar().setLeftBackButtonVisible(false);
		getCustomeTitleBar().setLeftBackButtonVisible(false);

		// `replace` removes any fragment already in `contentLayout` before adding the new
		// `MainFragment`.
		androidx.fragment.app.Fragment fragment = new MainFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.contentLayout, fragment)
				.commit();

		this.titleWrapper = new MallFragmentTitleWrapper(this);
		this.titleWrapper.setupTitle();
	}


}
