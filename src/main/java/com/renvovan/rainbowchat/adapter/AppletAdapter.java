/*
 * Binds each AppletListBean to a row that shows its name and an icon loaded by Glide. The row
 * layout is picked once in the constructor.
 */
package com.renvovan.rainbowchat.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.bean.AppletListBean;

/**
 * 小程序列表：图标与名称。newStyle为true时用“我的小程序”页的新版条目布局。
 */
public class AppletAdapter extends BaseQuickAdapter<AppletListBean, BaseViewHolder>
{
	public AppletAdapter()
	{
		this(false);
	}

	public AppletAdapter(boolean newStyle)
	{
		// The layout is fixed for the adapter's lifetime, so switching style needs a new adapter.
		super(newStyle ? R.layout.listitem_applet_new : R.layout.listitem_applet);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder holder, AppletListBean applet)
	{
		holder.setText(R.id.tv_applet_title, applet.appletName);
		ImageView icon = holder.getView(R.id.iv_applet_ico);
		// The row shows appletName, not appletTitle. The default avatar shows while the icon is
		// loading.
		Glide.with(getContext()).load(applet.appletImage).placeholder(R.drawable.default_avatar).into(icon);
	}
}
