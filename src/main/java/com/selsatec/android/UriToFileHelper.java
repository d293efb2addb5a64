package com.selsatec.android;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 把Uri所指的内容变成一个本地文件（file:// 直接取其路径，其余复制到缓存目录，保留原文件名）。
 */
public class UriToFileHelper
{
	/** The local file, or null when the content could not be read. */
	public static File getFileFromUri(Context context, Uri uri)
	{
		if ("file".equals(uri.getScheme()))
			return new File(uri.getPath());
		FileHelperQ.FileInfo info = FileHelperQ.getFileInfo(context, uri);
		String name = info != null && info.getName() != null ? new File(info.getName()).getName()
				: "uri_" + Integer.toHexString(uri.toString().hashCode());
		File file = new File(context.getCacheDir(), name);
		return FileHelperQ.copyUriToFile(uri.toString(), file) ? file : null;
	}
}
