/*
 * Static helpers that each wrap one platform service: the soft keyboard, string resources, the
 * clipboard, package info, the media store, video metadata and MD5 hashing. They keep no state,
 * and several of them catch their exceptions and report failure as false or null.
 */
package com.selsatec.android;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具：输入法、格式化文字、剪贴板、文件摘要、相册等。
 */
public class ToolKits
{
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static void hideInputMethod(Activity activity, View view)
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm != null && view != null)
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showInputMethod(Activity activity, View view)
	{
		if(view == null)
			return;
		// The view needs focus before showSoftInput will open the keyboard for it.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm != null)
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * The string resource with {0}, {1}… filled from args (MessageFormat).
	 */
	public static String formatString(Context context, int resId, Object... args)
	{
		// MessageFormat treats single quotes as quoting, so a literal apostrophe in the resource
		// must be doubled.
		return MessageFormat.format(context.getString(resId), args);
	}

	/**
	 * Seconds as "mm:ss".
	 */
	public static String secondsToTimeString(int seconds)
	{
		// Minutes are not capped at 59: 125 gives 02:05 and 3725 gives 62:05.
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	public static boolean isEmail(String text)
	{
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	/**
	 * The MD5 of the file's content as 32 lower-case hex digits; null when it can't be read.
	 */
	public static String getFileMD5(String path)
	{
		try(InputStream in = new FileInputStream(path))
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while((n = in.read(buf)) > 0)
				md.update(buf, 0, n);
			StringBuilder sb = new StringBuilder();
			for(byte b : md.digest())
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Saves the picture as a JPEG in the device's pictures; false when it fails.
	 */
	public static boolean saveBitmapToAlbum(Activity activity, Bitmap bitmap)
	{
		try
		{
			ContentValues values = new ContentValues();
			// The time in milliseconds keeps the names of successive saves apart.
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
			Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			if(uri == null)
				return false;
			try(OutputStream out = activity.getContentResolver().openOutputStream(uri))
			{
				// The picture is written as a JPEG at quality 90; the result is false when the
				// resolver gives no stream or compress fails.
				return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Puts the text on the clipboard; false when there is no clipboard service.
	 */
	public static boolean copyText(Context context, String text)
	{
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		if(cm == null)
			return false;
		cm.setPrimaryClip(ClipData.newPlainText("text", text));
		return true;
	}

	public static String getAppName(Context context)
	{
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	/**
	 * A value of the app's manifest meta-data; null when there is none.
	 */
	public static String getMetaDataValue(Context context, String key)
	{
		try
		{
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object v = ai.metaData == null ? null : ai.metaData.get(key);
			// Meta-data values may be numbers or booleans; String.valueOf returns them as text.
			return v == null ? null : String.valueOf(v);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * The first frame of the video file; null when it can't be read.
	 */
	public static Bitmap getVideoFirstFrame(String path)
	{
		MediaMetadataRetriever r = new MediaMetadataRetriever();
		try
		{
			r.setDataSource(path);
			return r.getFrameAtTime(0);
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			// Release has its own try, so an error there neither hides the frame nor escapes the
			// method.
			try
			{
				r.release();
			}
			catch (Exception ignored)
			{
			}
		}
	}

	/**
	 * Opens the address in another app (e.g. the browser).
	 */
	public static void openUrlWithOtherApp(Activity activity, String url)
	{
		try
		{
			// Any failure, such as no app for the address, is ignored.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (Exception ignored)
		{
		}
	}
}
