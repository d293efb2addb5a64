package com.renvovan.rainbowchat.logic.main.mainimpl;

import android.view.View;

import com.renvovan.mall.IntentFactory;
import com.renvovan.mall.MallGlobal;
import com.renvovan.rainbowchat.databinding.CommonMallMainFragmentShopCarCountBinding;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.CustomeTitleBar;

/**
 * The mall home's title bar: a shopping cart entry on its right showing how many goods the cart
 * holds; a tap opens the cart.
 */
public class MallFragmentTitleWrapper
{
	public ActivityRoot activity = null;
	public CommonMallMainFragmentShopCarCountBinding shopCarCount = null;

	public MallFragmentTitleWrapper(ActivityRoot activity)
	{
		this.activity = activity;
	}

	public void setupTitle()
	{
		CustomeTitleBar titleBar = activity.getCustomeTitleBar();
		if (titleBar == null)
			return;
		shopCarCount = CommonMallMainFragmentShopCarCountBinding.inflate(activity.getLayoutInflater(), titleBar.getRightBtnLayout(), false);
		titleBar.getRightBtnLayout().addView(shopCarCount.getRoot());
		shopCarCount.getRoot().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				activity.startActivity(IntentFactory.createShopCarActivityIntent(activity));
			}
		});
		refreshCount();
	}

	/** Shows the cart's item count; hidden while the cart is empty. */
	public void refreshCount()
	{
		int count = MallGlobal.getMallProvider(activity).getMallGlobal().getShopCarProvider().getItemCount();
		shopCarCount.shopCarCountView.setText(String.valueOf(count));
		shopCarCount.shopCarCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}
}
