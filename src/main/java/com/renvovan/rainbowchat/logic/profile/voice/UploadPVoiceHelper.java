/*
 * Supplies static paths and constants for the profile voice feature: the directory recordings are
 * written under, the prefix that marks temporary recordings, millisecond units, and the download
 * URL of an uploaded voice file.
 */
package com.renvovan.rainbowchat.logic.profile.voice;

import android.content.Context;

import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.ToolKits;

import java.io.File;

/**
 * 个人声音秀上传相关的静态帮助类。
 */
public class UploadPVoiceHelper {
	public static final String TAG = UploadPVoiceHelper.class.getSimpleName();
	
	/**
	 * 录音临时文件前缀（用于识别及清理临时录音文件）。
	 */
	public final static String TEMP_FILE_PREFIX = "temp_";
	
    /**
     * 毫秒时间单位常量。
     */
    public static final long ONE_MS = 1; // 一毫秒
    /**
     * 60 × 1000 = 60,000 ms; ONE_HOUR_MS is then 60 × 60,000 = 3,600,000 ms, the age the wrapper
     * passes to the old-file cleanup.
     */
    public static final long ONE_MINUTE_MS = ONE_MS * 60 * 1000; // 一分钟的毫秒数
    public static final long ONE_HOUR_MS = ONE_MINUTE_MS * 60; // 一小时的毫秒数
    
    /**
     * @param context
     * @return 个人声音秀语音文件目录（缓存目录不可用时返回null）。
     */
    public static String getPVoiceDirectory(Context context) {
    	String pathSD = null;
        File f = ToolKits.getDefaultCacheDir();
        // Only checks that the cache directory exists; the pvoice subdirectory is neither checked
        // nor created here.
        if(f != null && f.exists())
            pathSD = f.getAbsolutePath() + "/rainbowchatx_pro/pvoice";
    	return pathSD;
    }
    
    /**
     * @param context
     * @return 个人声音秀语音文件目录前缀（结尾带分隔符）。
     */
    public static String getPVoiceDirectoryPrefix(Context context) {
    	String pathSD = getPVoiceDirectory(context);
    	// A missing directory is passed on as null rather than turned into a path ending in "/".
    	if(pathSD == null)
    		return null;
    	
    	// 返回目录全路径并附带文件分隔符
    	return pathSD + "/";
    }  

    /**
     * 根据给定的文件名获得个人声音秀语音文件的完整url地址。
     *
     * @param context
     * @param file_name 文件名(含后缀)
     * @return 个人声音秀的语音url地址（本地用户信息不存在时返回null）
     */
    public static String buildPVoiceUrl(Context context, String file_name) {
    	// With file name "a.amr" and local uid 42 this gives the downloader URL followed by
    	// ?action=pvoice_d&user_uid=42&file_name=a.amr; the name is appended exactly as given.
    	if(YYIMManager.getImClientManager().getLocalUserInfo() != null)
    		return Const.getBinaryDownloaderUrl() + "?action=pvoice_d" + "&user_uid=" + YYIMManager.getImClientManager().getLocalUserInfo().getUser_uid() + "&file_name=" + file_name;
    	return null;
    }
}
