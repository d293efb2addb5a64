/*
 * Builds local paths for cached photos and the server URL used to delete a photo. The directory
 * methods only compute strings, and the slash variant is derived from the plain one.
 */
package com.renvovan.rainbowchat.logic.profile.photo;

import android.content.Context;

import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;

/**
 * 帮助类：照片相关辅助方法。
 * 
 * 
 */
public class UploadPhotoHelper
{
	public static final String TAG = "UploadPhotoHelper";
	
	/**
	 * @param context
	 * @return 默认的照片文件存储目录（绝对路径），本方法仅负责返回路径不作任何存储目录的创建操作
	 */
	public static String getPhotoDirectory(Context context)
	{
		File albumCacheDir = ToolKits.getDefaultCacheDir();
		// Returns null when the cache directory is missing; a cache directory of /sdcard/cache
		// gives /sdcard/cache/rainbowchatx_pro/photo.
		if (albumCacheDir != null && albumCacheDir.exists())
			return albumCacheDir.getAbsolutePath() + "/rainbowchatx_pro/photo";
		return null;
	}

	/**
	 * @param context
	 * @return {@link #getPhotoDirectory(Context)}的前缀加'/'版本，本方法仅负责返回路径不作任何存储目录的创建操作
	 */
	public static String getPhotoDirectoryWithSlash(Context context)
	{
		String ret = getPhotoDirectory(context);
		return ret == null ? null : ret + "/";
	}
	
	/**
	 * 获得删除照片文件时用的web服务ＵＲＬ。
	 * <p>
	 * 返回的url格式是：<br>
	 * {binaryDownloaderUrl}?action=photo_d&user_uid={user_uid}&file_name={file_name}
	 */
	public static String getPhotoDeleteUrl(Context context, String photoFileName)
	{
		String ret = null;
		
		// Without a logged-in local user there is no uid to send, so the method returns null and
		// callers must check for it.
		if(YYIMManager.getImClientManager().getLocalUserInfo() != null)
		{
			ret = Const.getBinaryDownloaderUrl()
				+"?action=photo_d&user_uid="+YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid()
				+"&file_name="+photoFileName;
		}
		
		return ret;			
	}
}
