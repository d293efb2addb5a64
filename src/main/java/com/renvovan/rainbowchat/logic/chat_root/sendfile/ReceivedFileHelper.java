/*
 * Works out local file locations for received files. getBigFileDownloadURL maps a message's file
 * to a path under the storage message folder and passes it through resolveInDir. The two saved-dir
 * methods give the cache folder for received files, one without and one with a trailing slash.
 */
package com.renvovan.rainbowchat.logic.chat_root.sendfile;

import android.content.Context;
import android.text.TextUtils;

import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;
import java.io.IOException;

/**
 * 工具方法：用于处理所有与“接收”文件功能相关的逻辑。
 *
 */
public class ReceivedFileHelper {
	/**
	 * 获取接收到的文件的下载地址。
	 * 
	 * @param context
	 *            未使用
	 * @param fileName
	 *            文件名（不包括路径）
	 * @return 文件下载地址，当前无本地用户时返回null
	 */
	public static String getBigFileDownloadURL(Context context,
											   String fileName,String fileMd5,long fileLenth) {
		if (YYIMManager.getImClientManager().getLocalUserInfo() == null) {
			return null;
		}
		String messageDir = Const.getStorageDir() + "/message/";
		// Videos use the digest as the file name only when it already ends in .mp4. Other files
		// use any non-empty digest and otherwise fall back to the plain name; for example, name
		// clip.mp4 with digest abc gives message/clip.mp4.
		if(fileName.endsWith(".mp4")){
			if(fileMd5.endsWith(".mp4")){
				return resolveInDir(messageDir, fileMd5);
			} else {
				return resolveInDir(messageDir, fileName);
			}
		} else {
			if(!TextUtils.isEmpty(fileMd5)){
				return resolveInDir(messageDir, fileMd5);
			} else {
				return resolveInDir(messageDir, fileName);
			}
		}
	}

	/**
	 * Returns the joined, uncanonicalized path only when its canonical form lies strictly inside
	 * dir. A name like ../x resolves outside and yields null, as does an IOException while
	 * resolving.
	 */
	private static String resolveInDir(String dir, String name) {
		String path = dir + name;
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			if (target.startsWith(base + File.separator)) {
				return path;
			}
		} catch (IOException e) {
			// ignore
		}
		return null;
	}

	/**
	 * 获得文件接收成功后存放的本地目录。
	 * 
	 * @return 本地目录，目录不可用时返回null
	 */
	public static String getReceivedFileSavedDir() {
		File ssd = ToolKits.getDefaultCacheDir();
			// Only the cache root is checked; the rainbowchatx_pro/file subfolder below it may not
			// exist yet.
			if (ssd!=null&&ssd.exists()) {
				return ssd.getAbsolutePath() + "/rainbowchatx_pro/file" ;
			}
			// 如果路径不存在或者未取到，则返回null
			else
			{
				return null ;
			}
	}

	/**
	 * 获得文件接收成功后存放的本地目录，且路径的最后一个字符是“/”。
	 * 
	 * 重要提示：请注意本方法与{@link #getReceivedFileSavedDir()}的区别之处，确保程序正确性。
	 * 
	 * @return 以“/”结尾的本地目录，目录不可用时返回null
	 */
	public static String getReceivedFileSavedDirHasSlash() {
		String savedDir = getReceivedFileSavedDir();		
		return savedDir == null ? null : savedDir +"/";
	}
}
