/*
 * Downloads a new app version to a cache file named by its version code, shows a percentage
 * dialog, and opens the system installer when done. The download runs through
 * HttpBigFileDownloadHelper, so a file left by an earlier attempt under the same name is continued
 * rather than fetched again.
 */
package com.selsatec.android;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

/**
 * 新版本自动更新：下载新版apk（显示进度），完成后调起系统的安装界面。
 */
public class AutoUpdateDaemon
{
	protected Activity activity;
	protected String versionCode;
	protected long fileSize;
	protected String apkUrl;

	public AutoUpdateDaemon(Activity activity, String versionCode, long fileSize, String apkUrl)
	{
		this.activity = activity;
		this.versionCode = versionCode;
		this.fileSize = fileSize;
		this.apkUrl = apkUrl;
	}

	/** Where the new version is saved. */
	public File getApkFile()
	{
		// Uses the external cache when one is available, else the internal cache; version code 12
		// gives update_12.apk.
		return new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir()
				, "update_" + versionCode + ".apk");
	}

	/** Downloads the new version in the background, then opens its installation. */
	public void doUpdate()
	{
		final File apk = getApkFile();
		final ProgressDialog progress = new ProgressDialog(activity);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setMax(100);
		// The user cannot dismiss the dialog; only success or an error closes it.
		progress.setCancelable(false);
		new HttpBigFileDownloadHelper.DownloadAsyncRoot(activity, apkUrl, apk.getParent(), apk.getName(), fileSize)
		{
			@Override
			protected void onPreExecute()
			{
				progress.show();
			}

			@Override
			protected void onProgressUpdate(Integer... values)
			{
				progress.setProgress(values[0]);
			}

			@Override
			public void onDownloadSuccess(String downloadSavedFile)
			{
				progress.dismiss();
				ApkInstallUtil.installApk(activity, new File(downloadSavedFile));
			}

			@Override
			public void onDownloadException(Exception e)
			{
				progress.dismiss();
				android.widget.Toast.makeText(activity, String.valueOf(e.getMessage()), android.widget.Toast.LENGTH_LONG).show();
			}
		}.execute();
	}
}
