package com.renvovan.rainbowchat.utils.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a raw (uncompiled) nine-patch picture, as downloaded, into a NinePatchDrawable: the 1-px
 * border's black marks give the stretchable ranges (top and left edges) and the content padding
 * (bottom and right edges); the border itself is cut off. A picture without marks becomes a plain
 * BitmapDrawable.
 */
public class NinePatchChunk
{
	/** Chunk colour meaning "this region has no single colour". */
	private static final int NO_COLOR = 0x00000001;

	public static Drawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName)
	{
		if (bitmap == null)
			return null;
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		if (w < 3 || h < 3)
			return new BitmapDrawable(context.getResources(), bitmap);

		List<Integer> xDivs = marksAt(bitmap, true, 0, w);
		List<Integer> yDivs = marksAt(bitmap, false, 0, h);
		if (xDivs.isEmpty() && yDivs.isEmpty())
			return new BitmapDrawable(context.getResources(), bitmap);

		// padding from the bottom row and right column (defaults to the stretch area)
		List<Integer> padX = marksAt(bitmap, true, h - 1, w);
		List<Integer> padY = marksAt(bitmap, false, w - 1, h);
		int cw = w - 2, ch = h - 2;
		Rect padding = new Rect(
				padX.isEmpty() ? 0 : padX.get(0), padY.isEmpty() ? 0 : padY.get(0),
				padX.isEmpty() ? 0 : cw - padX.get(padX.size() - 1), padY.isEmpty() ? 0 : ch - padY.get(padY.size() - 1));

		Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, cw, ch);
		byte[] chunk = buildChunk(xDivs, yDivs, padding);
		return new NinePatchDrawable(context.getResources(), content, chunk, padding, srcName);
	}

	/** Black marks along a border row (horizontal) or column: start/end pairs in content coordinates. */
	private static List<Integer> marksAt(Bitmap b, boolean horizontal, int fixed, int length)
	{
		List<Integer> divs = new ArrayList<>();
		boolean inMark = false;
		for (int i = 1; i < length - 1; i++) {
			int px = horizontal ? b.getPixel(i, fixed) : b.getPixel(fixed, i);
			boolean black = Color.alpha(px) == 255 && Color.red(px) == 0 && Color.green(px) == 0 && Color.blue(px) == 0;
			if (black != inMark) {
				divs.add(i - 1);
				inMark = black;
			}
		}
		if (inMark)
			divs.add(length - 2);
		return divs;
	}

	/** The serialized Res_png_9patch structure NinePatch reads. */
	private static byte[] buildChunk(List<Integer> xDivs, List<Integer> yDivs, Rect padding)
	{
		int xRegions = xDivs.size() + 1, yRegions = yDivs.size() + 1;
		int numColors = xRegions * yRegions;
		ByteBuffer buf = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + numColors)).order(ByteOrder.nativeOrder());
		buf.put((byte) 1);                 // wasDeserialized
		buf.put((byte) xDivs.size());
		buf.put((byte) yDivs.size());
		buf.put((byte) numColors);
		buf.putInt(0);                     // xDivs offset (unused when deserialized)
		buf.putInt(0);                     // yDivs offset
		buf.putInt(padding.left);
		buf.putInt(padding.right);
		buf.putInt(padding.top);
		buf.putInt(padding.bottom);
		buf.putInt(0);                     // colors offset
		for (int x : xDivs)
			buf.putInt(x);
		for (int y : yDivs)
			buf.putInt(y);
		for (int i = 0; i < numColors; i++)
			buf.putInt(NO_COLOR);
		return buf.array();
	}
}
