/*
 * Builds the names, local folders and download addresses used for short videos. A video file name
 * is its duration in milliseconds, an underscore and the video md5, and
 * getDurationFromShortVideoFileName reads that prefix back as whole seconds. Local folder paths
 * sit under the default cache directory and come back as null when that directory is null or
 * missing. Download addresses sit under the storage directory's message path and come back as null
 * when no user is logged in. SendShortVideoHelper uses the names built here as local preview names
 * and as server upload keys.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendshortvideo;

import android.content.Context;
import android.text.TextUtils;

import com.selsatec.epc.common.file.FileHelper;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;

/**
 * 与收到的短视频相关的下载地址、存放文件夹路径及文件名等信息的生成工具类。
 * 
 */
public class ReceivedShortVideoHelper
{
	private static String TAG = ReceivedShortVideoHelper.class.getSimpleName();
	
	/**
	 * 根据参数信息构成发送的短视频的文件名。
	 * 
	 * @param durationMillis 以毫秒为单位的时长
	 * @param videoFileMd5
	 * @return 格式为：时长_文件名,示例：8199_123456.mp4
	 */
	public static String constructShortVideoFileName(long durationMillis, String videoFileMd5){
		if(videoFileMd5 == null){
			Logger.error(TAG, "无效的参数：fileNameNoExt == null!");
			return null;
		}
		
		// No extension is added here: a duration of 8199 and an md5 of abc give 8199_abc.
		return durationMillis + "_" + videoFileMd5;
	}

	public static String constructShortVideoThumbName_localSaved(String videoFileName){
		if(videoFileName == null){
			Logger.error(TAG, "无效的参数：videoFileName == null!");
			return null;
		}

		// The local preview name is the video name without its extension, as returned by
		// FileHelper, plus .jpg; callers join it to the preview folder path.
		return FileHelper.getFileNameWithoutExt(videoFileName)+".jpg";
	}

	public static String constructShortVideoThumbName_toServer(String videoFileMd5){
		if(videoFileMd5 == null){
			Logger.error(TAG, "无效的参数：videoFileMd5 == null!");
			return null;
		}

		// Server-side preview key: the md5 plus .jpg, so getShortVideoThumbDownloadURL can rebuild
		// it from the md5 alone.
		return videoFileMd5+".jpg";
	}

	/**
	 * 从短视频文件名中解析出短视频时长。
	 * <p>
	 * 短视频文件名格式详见：ReceivedShortVideoHelper.constructShortVideoFileName(long, String)方法中规定！
	 *
	 * @param voiceFileName 短视频文件名
	 * @return 以秒为单位的时长，形如：8199_123456.mp4，这时表示返回时长为8
	 */
	public static int getDurationFromShortVideoFileName(String voiceFileName)
	{
		int duration = 0;
		// Only the text before the first underscore is read; a null name, or a name with no
		// underscore, gives 0.
		if(voiceFileName != null && voiceFileName.contains("_"))
		{
			String dStr = voiceFileName.substring(0, voiceFileName.indexOf("_"));
			try
			{
				// Converts milliseconds to whole seconds, dropping the remainder: 8199 becomes 8.
				duration = (int)(Long.parseLong(dStr)/1000);
			}
			catch(Exception e){
				// 时长部分不是数字时返回0
			}
		}

		return duration;
	}

	/**
	 * 获得接收到的短视频预览文件在本地的根目录路径（不带"/"）。
	 * 形如：/sdcard/rainbowchatx_pro/img
	 *
	 * @return 如果根目录不存在则本方法返回null
	 */
	public static String getReceivedShortVideoPreviewSavedDir()
	{
		File sdRoot = ToolKits.getDefaultCacheDir();

		// A null or missing cache root yields null; the subfolder itself is not created here.
		if(sdRoot != null && sdRoot.exists()){
			return sdRoot.getAbsolutePath()+"/rainbowchatx_pro/img";
		}

		return null;
	}

	/**
	 * 获得接收到的短视频预览文件在本地的根目录路径（以"/"结尾）。
	 * 形如：/sdcard/rainbowchatx_pro/img/
	 *
	 * @return 如果根目录不存在则本方法返回null
	 */
	public static String getReceivedShortVideoPreviewSavedDirHasSlash()
	{
		String rootPath = getReceivedShortVideoPreviewSavedDir();

		// A null root passes through as null instead of becoming "null/".
		return rootPath == null ? null : rootPath+"/";
	}

	/**
	 * 获得接收到的短视频文件在本地的根目录路径（不带"/"）。
	 * 形如：/sdcard/rainbowchatx_pro/shortvideo
	 *
	 * @return 如果根目录不存在则本方法返回null
	 */
	public static String getReceivedShortVideoSavedDir()
	{
		File sdRoot = ToolKits.getDefaultCacheDir();

		if(sdRoot != null && sdRoot.exists()){
			return sdRoot.getAbsolutePath()+"/rainbowchatx_pro/shortvideo";
		}

		return null;
	}

	/**
	 * 获得接收到的短视频文件在本地的根目录路径（以"/"结尾）。
	 * 形如：/sdcard/rainbowchatx_pro/shortvideo/
	 *
	 * @return 如果根目录不存在则本方法返回null
	 */
	public static String getReceivedShortVideoSavedDirHasSlash()
	{
		String rootPath = getReceivedShortVideoSavedDir();

		return rootPath == null ? null : rootPath+"/";
	}

	/**
	 * 构造短视频文件在服务端的下载地址。
	 * 
	 * @param context
	 * @param fileName 短视频文件名
	 * @param fileMd5 短视频文件的md5值
	 * @return 未登录时返回null
	 */
	public static String getShortVideoDownloadURL(Context context, String fileName, String fileMd5)
	{
		// 未登录时直接返回null
		if(YYIMManager.getImClientManager().getLocalUserInfo() == null)
			return null;

		// 优先使用md5的路径
		if(!TextUtils.isEmpty(fileMd5))
		{
			// The md5 is preferred, which matches the key the sender uploads the video under; the
			// file name is used only when the md5 is null or empty.
			return Const.getStorageDir()+"/message/"+fileMd5;
		}
		// 文件md5不存在则，只能回到用文件名的路径上
		else
		{
			return Const.getStorageDir()+"/message/"+fileName;
		}
	}
	
	/**
	 * 构造短视频首帧预览图的下载地址，带有缩略图请求后缀"?imageView2/2/w/640/h/640"。
	 * 
	 * @param context
	 * @param thumbImageFileName ...
	 * @param videoFileMd5 ...
	 * @return 未登录时返回null
	 */
	public static String getShortVideoThumbDownloadURL(Context context, String thumbImageFileName, String videoFileMd5)
	{
		// 未登录时直接返回null
		if(YYIMManager.getImClientManager().getLocalUserInfo() == null)
			return null;

		// With an md5, the name is the md5 plus .jpg, the same key the sender uses for the
		// preview; otherwise the given file name is used as is.
		String thumbName = !TextUtils.isEmpty(videoFileMd5) ? constructShortVideoThumbName_toServer(videoFileMd5) : thumbImageFileName;
		// The size query is appended whichever name was chosen.
		return Const.getStorageDir()+"/message/"+thumbName+"?imageView2/2/w/640/h/640";
	}
	
}
