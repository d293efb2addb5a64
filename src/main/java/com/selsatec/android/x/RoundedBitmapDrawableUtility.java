/*
 * Shows a picture in an ImageView with rounded corners by wrapping a bitmap in a
 * RoundedBitmapDrawable. showRoundedResource first tries to decode the resource as a bitmap. When
 * that fails, it renders the resource's Drawable into a new bitmap through toBitmap. Both paths
 * end in showRoundedBitmap, which sets the corner radius and installs the drawable.
 */
package com.selsatec.android.x;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * 以圆角显示图片。
 */
public class RoundedBitmapDrawableUtility
{
	/**
	 * Shows the bitmap with rounded corners (radius in px); strokeWidth and strokeColor (a colour
	 * resource) are kept for callers that outline the picture and are not drawn.
	 */
	public static void showRoundedBitmap(Context context, Bitmap bitmap, ImageView imageView, float radius, int strokeWidth, int strokeColor)
	{
		RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
		d.setCornerRadius(radius);
		imageView.setImageDrawable(d);
	}

	public static void showRoundedResource(Context context, int resId, ImageView imageView, float radius, int strokeWidth, int strokeColor)
	{
		// decodeResource gives null for drawables that are not bitmaps, such as vector or shape
		// XML; those fall back to drawing the Drawable.
		Bitmap b = BitmapFactory.decodeResource(context.getResources(), resId);
		if(b == null)
		{
			Drawable dr = ContextCompat.getDrawable(context, resId);
			if(dr == null)
				return;
			b = toBitmap(dr);
		}
		showRoundedBitmap(context, b, imageView, radius, strokeWidth, strokeColor);
	}

	private static Bitmap toBitmap(Drawable drawable)
	{
		// A bitmap drawable's own bitmap is reused directly instead of being redrawn.
		if(drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
			return ((BitmapDrawable) drawable).getBitmap();
		// Drawables without an intrinsic size report -1. The floor of 1 keeps createBitmap from
		// getting a zero or negative size.
		int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(c);
		return b;
	}
}
