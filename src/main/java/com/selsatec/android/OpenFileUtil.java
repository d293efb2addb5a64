/*
 * Opens a local file in another app: openFile derives a MIME type from the lower-cased extension,
 * and view shares the file through this package's FileProvider with read permission granted.
 */
package com.selsatec.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 用系统中能打开该类文件的应用打开一个本地文件（按扩展名判断类型）。
 */
public class OpenFileUtil
{
	/** false when the file is missing or no app on the device opens its type. */
	public static boolean openFile(Context context, String path)
	{
		File file = new File(path);
		if (!file.exists())
			return false;
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		return view(context, file, mime == null ? "*/*" : mime);
	}

	static boolean view(Context context, File file, String mime)
	{
		try
		{
			// The authority must match a FileProvider declared in the manifest; getUriForFile
			// throws IllegalArgumentException for a file outside its configured paths, and that
			// case yields false.
			Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
			Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime)
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		}
		catch (ActivityNotFoundException | IllegalArgumentException e)
		{
			return false;
		}
	}
}
