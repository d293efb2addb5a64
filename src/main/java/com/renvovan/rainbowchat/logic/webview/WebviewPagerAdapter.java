/*
 * Supplies ViewPager pages for a floating menu, one WebviewFloatMenuItemView per AppletListBean.
 * Each page shows the applet name and icon and forwards taps, with the page position, to the
 * listener given by the caller.
 */
package com.renvovan.rainbowchat.logic.webview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import com.selsatec.android.widget.WebviewFloatMenuItemView;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;
import com.renvovan.rainbowchat.cache.ImageCacheLoader;

import java.util.List;

/**
 * 浮动菜单ViewPager的Adapter。
 */
public class WebviewPagerAdapter extends PagerAdapter {

	public final List<AppletListBean> items;
	public final AdapterView.OnItemClickListener itemClickListener;

	public WebviewPagerAdapter(List<AppletListBean> items, AdapterView.OnItemClickListener itemClickListener) {
		this.items = items;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key object, so an identity
		// comparison is enough.
		return arg0 == arg1;
	}
	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes ViewPager destroy and recreate every page on
		// notifyDataSetChanged, so edits to items also show up in pages already built.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		WebviewFloatMenuItemView pageView = new WebviewFloatMenuItemView(container.getContext(), null);
		AppletListBean model = items.get(position);
		pageView.titleView.setText(model.appletName);

		// 宫格菜单的“点击”事件
		pageView.setOnClickListener(v -> {
			// 通过外部传入的点击listener来实现相应点击事件的响应
			itemClickListener.onItemClick(null, null, position, 0);
		});

		// 加载小程序图标
		ImageCacheLoader.loadImage(container.getContext(), model.appletImage, "", pageView.imageView, 4, R.drawable.common_mall_default_pic, R.drawable.common_mall_default_pic,
				false, false);

		container.addView(pageView);
		return pageView;
	}
}
