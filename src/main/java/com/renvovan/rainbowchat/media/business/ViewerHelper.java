/*
 * Prepares an image and video viewer builder: a SimpleViewerCustomizer installs this module's
 * viewer customizations on it, and the same builder is returned for the caller to finish and show.
 */
package com.renvovan.rainbowchat.media.business;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.core.Photo;

import java.util.List;

/**
 * 打开聊天图片/视频查看器的辅助类：给查看器装上本模块的界面定制（缩略图条、信息栏、保存菜单、视频控制）。
 */
public class ViewerHelper
{
	/**
	 * 简易播放：视频页只在页内播放、不接入共享的播放控制条（没有信息栏的查看器用）。
	 */
	public static boolean simplePlayback = false;

	public static boolean isSimplePlayback()
	{
		return simplePlayback;
	}

	public static ImageViewerBuilder create(FragmentActivity activity, Photo clickedItem, ImageViewerBuilder builder
			, List<? extends Photo> dataList, View clickedImageView)
	{
		SimpleViewerCustomizer customizer = new SimpleViewerCustomizer();
		@SuppressWarnings("unchecked")
		List<Photo> photos = (List<Photo>) (List<?>) dataList;
		customizer.initialize(activity, builder, photos, clickedImageView);
		return builder;
	}
}
