package com.selsatec.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片的解码、缩放与保存。
 */
public class BitmapHelper
{
	/**
	 * The bitmap scaled by the factor (0.6 gives 60% of its width and height); filter smooths the
	 * result.
	 */
	public static Bitmap scaleBitmap(Bitmap src, float scale, boolean filter)
	{
		if (src == null)
			return null;
		int w = Math.max(1, Math.round(src.getWidth() * scale));
		int h = Math.max(1, Math.round(src.getHeight() * scale));
		return Bitmap.createScaledBitmap(src, w, h, filter);
	}

	/**
	 * Writes the bitmap as JPEG of the given quality (0-100); false when it could not be written.
	 */
	public static boolean saveBitmapToFile(Bitmap bitmap, int quality, File file)
	{
		if (bitmap == null || file == null)
			return false;
		try (FileOutputStream out = new FileOutputStream(file))
		{
			return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * The picture at the address (http/https, else a local path); blocking, so off the UI thread.
	 */
	public static Drawable loadDrawable(String url) throws Exception
	{
		Bitmap bitmap;
		if (url.startsWith("http://") || url.startsWith("https://"))
		{
			try (InputStream in = new URL(url).openStream())
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
		}
		else
		{
			bitmap = BitmapFactory.decodeFile(url);
		}
		return bitmap == null ? null : new BitmapDrawable(null, bitmap);
	}

	/**
	 * Decode options that scale the image file down by powers of two while it stays at least
	 * reqWidth x reqHeight.
	 */
	public static BitmapFactory.Options getSampledDecodeOptions(String path, int reqWidth, int reqHeight)
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		int sample = 1;
		if (reqWidth > 0 && reqHeight > 0)
		{
			while (o.outWidth / (sample * 2) >= reqWidth && o.outHeight / (sample * 2) >= reqHeight)
				sample *= 2;
		}
		o.inSampleSize = sample;
		o.inJustDecodeBounds = false;
		return o;
	}

	/** The drawable resource as a bitmap, or null when it is not a decodable image. */
	public static Bitmap decodeResource(Context context, int resId)
	{
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
