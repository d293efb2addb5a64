package com.selsatec.android;

import android.content.Context;

import java.io.File;

/**
 * 调起系统的安装界面安装一个apk文件。
 */
public class ApkInstallUtil
{
	/** false when the system installer could not be opened. */
	public static boolean installApk(Context context, File apk)
	{
		return OpenFileUtil.view(context, apk, "application/vnd.android.package-archive");
	}
}
