/*
 * Reads a content Uri's name, type, size and change time from the content resolver, and copies its
 * bytes into a local file. The copy takes its Context from AppManager's current activity, so it
 * returns false while no activity is registered.
 */
package com.selsatec.android;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 通过Uri（分区存储）读取文件的信息与内容。
 */
public class FileHelperQ
{
	/** Name, MIME type, size in bytes and last change (ms) of a file behind a Uri. */
	public static class FileInfo
	{
		private final String name;
		private final String type;
		private final long size;
		private final long lastModified;

		public FileInfo(String name, String type, long size, long lastModified)
		{
			this.name = name;
			this.type = type;
			this.size = size;
			this.lastModified = lastModified;
		}

		public String getName()
		{
			return name;
		}

		public String getType()
		{
			return type;
		}

		public long getSize()
		{
			return size;
		}

		public long getLastModified()
		{
			return lastModified;
		}
	}

	/** The file's information, or null when the Uri can not be queried. */
	public static FileInfo getFileInfo(Context context, Uri uri)
	{
		if (uri == null)
			return null;
		// A null projection returns every column. Only the first row is read, and
		// try-with-resources closes the cursor.
		try (Cursor c = context.getContentResolver().query(uri, null, null, null, null))
		{
			if (c == null || !c.moveToFirst())
				return null;
			int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
			int sizeIndex = c.getColumnIndex(OpenableColumns.SIZE);
			int modifiedIndex = c.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
			// A column the provider lacks gives a null name, or 0 for size and change time. The
			// type comes from the resolver and can be null.
			return new FileInfo(nameIndex < 0 ? null : c.getString(nameIndex)
					, context.getContentResolver().getType(uri)
					, sizeIndex < 0 || c.isNull(sizeIndex) ? 0 : c.getLong(sizeIndex)
					, modifiedIndex < 0 || c.isNull(modifiedIndex) ? 0 : c.getLong(modifiedIndex));
		}
		catch (Exception e)
		{
			// Any failure, such as a denied permission or a bad Uri, ends as null.
			return null;
		}
	}

	/** Copies the content behind the Uri into the file; false when that failed. */
	public static boolean copyUriToFile(String uri, File toFile)
	{
		Context context = AppManager.currentActivity();
		if (context == null)
			return false;
		File dir = toFile.getParentFile();
		// Missing parent folders are made first; if that fails, opening the output throws and the
		// result is false.
		if (dir != null && !dir.exists())
			dir.mkdirs();
		try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
			 FileOutputStream out = new FileOutputStream(toFile))
		{
			if (in == null)
				return false;
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
