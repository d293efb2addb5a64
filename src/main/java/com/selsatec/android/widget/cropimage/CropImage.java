/*
 * An activity with no screen of its own: onCreate runs crop once, sets the result from its outcome
 * and finishes at once. crop reads the source image from the intent's data URI and the target file
 * from the "image-path" extra. It then cuts the largest centred region of the requested aspect,
 * scales it and writes it out. A missing input or any exception makes crop return false, which
 * becomes RESULT_CANCELED.
 */
package com.selsatec.android.widget.cropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 裁剪图片：取图片（intent的data）中按 aspectX:aspectY 居中最大的区域，缩放到 outputX x outputY，
 * 以 outputFormat（默认JPEG）保存到 image-path，成功时结果为RESULT_OK。
 */
public class CropImage extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setResult(crop() ? RESULT_OK : RESULT_CANCELED);
		finish();
	}

	private boolean crop()
	{
		Uri src = getIntent().getData();
		String path = getIntent().getStringExtra("image-path");
		if (src == null || path == null)
			return false;
		try
		{
			Bitmap bitmap;
			try (InputStream in = getContentResolver().openInputStream(src))
			{
				bitmap = BitmapFactory.decodeStream(in);
			}
			if (bitmap == null)
				return false;
			// Ratios below 1 are raised to 1, which keeps the divisions below away from zero.
			int aspectX = Math.max(1, getIntent().getIntExtra("aspectX", 1));
			int aspectY = Math.max(1, getIntent().getIntExtra("aspectY", 1));
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int cropW = w;
			// Starts from the full width and sets the height by the ratio. If that is taller than
			// the image, the full height is used instead. For example, a 400x300 image at 1:1
			// gives 400x400, which is too tall, so the crop is 300x300 offset 50 from the left.
			int cropH = w * aspectY / aspectX;
			if (cropH > h)
			{
				cropH = h;
				cropW = h * aspectX / aspectY;
			}
			Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
			// Without outputX or outputY, the crop keeps its own size in that direction.
			int outX = getIntent().getIntExtra("outputX", cropW);
			int outY = getIntent().getIntExtra("outputY", cropH);
			Bitmap out = Bitmap.createScaledBitmap(cropped, outX, outY, true);
			String format = getIntent().getStringExtra("outputFormat");
			Bitmap.CompressFormat cf = "PNG".equals(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
			File file = new File(path);
			if (file.getParentFile() != null && !file.getParentFile().exists())
				file.getParentFile().mkdirs();
			try (FileOutputStream fos = new FileOutputStream(file))
			{
				// Quality 90 affects only JPEG; PNG is lossless and ignores it.
				return out.compress(cf, 90, fos);
			}
		}
		catch (Exception e)
		{
			return false;
		}
	}
}
