package com.selsatec.android;

import android.content.Context;
import android.content.Intent;

import com.selsatec.android.shortvideo.ShortVideoPlayerActivity;
import com.selsatec.android.widget.ImageViewActivity2;

import java.io.File;
import java.util.ArrayList;

/**
 * 框架自带界面（图片查看、短视频播放）的Intent构建与解析；各参数以固定顺序放在一个列表中。
 */
public class IntentFactory
{
	private static final String EXTRA_DATA = "__selsatec_intent_data__";

	/**
	 * 查看一张聊天图片：imageUrl为本地路径（存在时）或网络地址。
	 */
	public static Intent createImageViewerIntent(Context context, String imageUrl, String friendUid, String groupId, String fingerPrint)
	{
		return createImageViewerIntent(context, imageUrl, null, null, friendUid, groupId, fingerPrint);
	}

	/**
	 * 查看一张图片，saveDir/fileName 为它在本地的缓存位置（如头像）。
	 */
	public static Intent createImageViewerIntent(Context context, String imageUrl, String saveDir, String fileName
			, String friendUid, String groupId, String fingerPrint)
	{
		boolean local = imageUrl != null && new File(imageUrl).exists();
		ArrayList<Object> data = new ArrayList<Object>();
		data.add(local ? ImageViewActivity2.ImageDataType.TYPE_LOCAL : ImageViewActivity2.ImageDataType.TYPE_SINGLE);
		data.add(imageUrl);
		data.add(-1);          // target width: the viewer's default
		data.add(-1);          // target height: the viewer's default
		data.add(saveDir);     // sourceUrl
		data.add(fileName);    // sourceTag
		data.add(null);        // sourceExtra
		data.add(null);        // sourceName
		data.add(null);        // sourceType
		data.add(null);        // sourceId
		data.add(null);
		data.add(friendUid);
		data.add(groupId);
		data.add(fingerPrint);
		return new Intent(context, ImageViewActivity2.class).putExtra(EXTRA_DATA, data);
	}

	/**
	 * An image screen of the app (cls) with the same values as {@link #createImageViewerIntent}:
	 * image data type, source, target width and height (-1: the screen's default), then up to nine
	 * strings whose meaning the screen defines. Read back with {@link #parseImageViewActivityIntent}.
	 */
	public static Intent buildImageIntent(Context context, int imageDataType, String imageDataSrc, Class<?> cls
			, int width, int height, String s1, String s2, String s3, String s4, String s5, String s6
			, String s7, String s8, String s9)
	{
		ArrayList<Object> data = new ArrayList<Object>();
		data.add(imageDataType);
		data.add(imageDataSrc);
		data.add(width);
		data.add(height);
		data.add(s1);
		data.add(s2);
		data.add(s3);
		data.add(s4);
		data.add(s5);
		data.add(s6);
		data.add(s7);
		data.add(s8);
		data.add(s9);
		return new Intent(context, cls).putExtra(EXTRA_DATA, data);
	}

	/** The values put by {@link #createImageViewerIntent}, in their order. */
	@SuppressWarnings("unchecked")
	public static ArrayList<Object> parseImageViewActivityIntent(Intent intent)
	{
		return (ArrayList<Object>) intent.getSerializableExtra(EXTRA_DATA);
	}

	/**
	 * 播放聊天中的一个短视频（按文件MD5找到视频）。
	 */
	public static Intent createVideoPlayIntent(Context context, String targetFileMd5, String fileName
			, String friendUid, String groupId, String fingerPrint)
	{
		ArrayList<Object> data = new ArrayList<Object>();
		data.add(ShortVideoPlayerActivity.VideoDataType.VIDEO_SOURCE_TYPE_CHAT);
		data.add(fileName);
		data.add(fingerPrint);
		data.add(friendUid);
		data.add(groupId);
		data.add(targetFileMd5);
		return new Intent(context, ShortVideoPlayerActivity.class).putExtra(EXTRA_DATA, data);
	}

	/** The values put by {@link #createVideoPlayIntent}, in their order. */
	@SuppressWarnings("unchecked")
	public static ArrayList<Object> parseShortVideoPlayerActivityIntent(Intent intent)
	{
		return (ArrayList<Object>) intent.getSerializableExtra(EXTRA_DATA);
	}

	/** 回到系统桌面。 */
	public static Intent createGoHomeIntent()
	{
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}
}
