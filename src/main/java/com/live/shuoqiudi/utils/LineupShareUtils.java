/*
 * Builds a lineup share image by rendering views into bitmaps: the content view, optionally over a
 * background, gets the lineup name stamped on top, then it and a tactical view are trimmed of
 * transparent side columns, scaled to one width and stacked with a 10 dp gap. Views must already
 * be laid out; a zero size makes createBitmap throw, which the capture helpers catch, log with
 * Timber and turn into null. scaleBitmapToWidth and trimTransparentBitmap recycle their input
 * whenever they return a new bitmap, so callers keep only the returned one.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import timber.log.Timber;

public final class LineupShareUtils {

    private LineupShareUtils() {
    }

    /**
     * 合并截图：将背景 View 和内容 View 叠加成一张图片
     */
    public static Bitmap captureCombinedView(View bgView, View contentView) {
        try {
            // Canvas takes the larger of each dimension and both views are centered from the top,
            // background first: 1080x1600 behind 1000x1500 draws the content at x = 40.
            int width = Math.max(bgView.getWidth(), contentView.getWidth());
            int height = Math.max(bgView.getHeight(), contentView.getHeight());
            Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(combined);
            drawViewCentered(canvas, bgView, 0);
            drawViewCentered(canvas, contentView, 0);
            return combined;
        } catch (Exception e) {
            Timber.e(e, "生成阵容分享图片失败");
            return null;
        }
    }

    public static Bitmap captureView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            Timber.e(e, "生成阵容分享图片失败");
            return null;
        }
    }

    public static Bitmap concatBitmaps(Bitmap top, Bitmap bottom, int gap) {
        try {
            int width = Math.max(top.getWidth(), bottom.getWidth());
            // Top at y 0 and bottom at top height plus gap: 1000x800 over 1000x400 with gap 30
            // gives 1000x1230, bottom starting at y = 830.
            int height = top.getHeight() + bottom.getHeight() + gap;
            Bitmap shareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            drawBitmapCentered(canvas, top, 0);
            drawBitmapCentered(canvas, bottom, top.getHeight() + gap);
            return shareBitmap;
        } catch (Exception e) {
            Timber.e(e, "生成阵容分享图片失败");
            return null;
        }
    }

    public static Bitmap captureShareImage(Context context, View contentView, View bgView, View tacticalView, TextView lineupNameTv) {
        if (context == null) {
            return null;
        }
        // A background counts only while visible. Source order: background plus content, content
        // alone, background alone, or null.
        boolean useBg = bgView != null && bgView.getVisibility() == View.VISIBLE;
        Bitmap contentBitmap = (useBg && contentView != null)
                ? captureCombinedView(bgView, contentView)
                : (contentView != null ? captureView(contentView) : (useBg ? captureView(bgView) : null));

        // The name label is forced opaque and visible for its own capture, after the content
        // bitmap was taken; boxed saved values let the restore below run only when they were
        // recorded.
        Float savedAlpha = null;
        Integer savedVisibility = null;
        if (lineupNameTv != null) {
            savedAlpha = lineupNameTv.getAlpha();
            savedVisibility = lineupNameTv.getVisibility();
            lineupNameTv.setAlpha(1f);
            lineupNameTv.setVisibility(View.VISIBLE);
        }
        // 截取阵容名称文字，按其相对内容 View 的屏幕位置叠加
        if (contentBitmap != null && lineupNameTv != null && contentView != null) {
            Bitmap nameBitmap = captureView(lineupNameTv);
            if (nameBitmap != null) {
                int[] nameLocation = new int[2];
                int[] contentLocation = new int[2];
                lineupNameTv.getLocationOnScreen(nameLocation);
                contentView.getLocationOnScreen(contentLocation);
                // The offset is the name's screen position minus the content's, plus the content's
                // horizontal centering shift in the bitmap. Name at (120, 400) and content at
                // (20, 300) with no shift draws the name at (100, 100).
                int offsetX = nameLocation[0] - contentLocation[0]
                        + Math.round((contentBitmap.getWidth() - contentView.getWidth()) / 2f);
                // Both views are drawn from y 0, so no vertical centering term is needed.
                int offsetY = nameLocation[1] - contentLocation[1];
                overlayBitmap(contentBitmap, nameBitmap, offsetX, offsetY);
                if (!nameBitmap.isRecycled()) {
                    nameBitmap.recycle();
                }
            }
        }
        if (lineupNameTv != null) {
            if (savedAlpha != null) {
                lineupNameTv.setAlpha(savedAlpha);
            }
            if (savedVisibility != null) {
                lineupNameTv.setVisibility(savedVisibility);
            }
        }
        // Trimming and scaling may recycle their input, so each result is reassigned to the same
        // variable.
        contentBitmap = contentBitmap != null ? trimTransparentBitmap(contentBitmap) : null;
        Bitmap tacticalBitmap = tacticalView != null ? captureView(tacticalView) : null;
        tacticalBitmap = tacticalBitmap != null ? trimTransparentBitmap(tacticalBitmap) : null;

        // Both parts are scaled to the wider one: content 900x1500 with tactical 1080 wide scales
        // content by 1.2 to 1080x1800.
        int targetWidth = 0;
        if (contentBitmap != null) {
            targetWidth = Math.max(targetWidth, contentBitmap.getWidth());
        }
        if (tacticalBitmap != null) {
            targetWidth = Math.max(targetWidth, tacticalBitmap.getWidth());
        }
        if (targetWidth > 0) {
            if (contentBitmap != null) {
                contentBitmap = scaleBitmapToWidth(contentBitmap, targetWidth);
            }
            if (tacticalBitmap != null) {
                tacticalBitmap = scaleBitmapToWidth(tacticalBitmap, targetWidth);
            }
        }

        Bitmap finalBitmap;
        if (contentBitmap != null && tacticalBitmap != null) {
            // If concatBitmaps fails it returns null; both inputs are still recycled below and
            // trimTransparentBitmap(null) makes the method return null.
            finalBitmap = concatBitmaps(contentBitmap, tacticalBitmap, getTenDpInPx(context));
        } else if (contentBitmap != null) {
            finalBitmap = contentBitmap;
        } else if (tacticalBitmap != null) {
            finalBitmap = tacticalBitmap;
        } else {
            return null;
        }

        // Inputs are recycled only when a new stacked bitmap replaced them; a single part is
        // itself the result and is kept.
        if (contentBitmap != null && contentBitmap != finalBitmap && !contentBitmap.isRecycled()) {
            contentBitmap.recycle();
        }
        if (tacticalBitmap != null && tacticalBitmap != finalBitmap && !tacticalBitmap.isRecycled()) {
            tacticalBitmap.recycle();
        }
        // A last trim removes transparent columns shared by both stacked parts.
        return trimTransparentBitmap(finalBitmap);
    }

    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, int top) {
        // A bitmap wider than the canvas gets a negative left and is cut equally on both sides;
        // save and restore keep the translation from leaking into the next draw.
        float left = (canvas.getWidth() - bitmap.getWidth()) / 2f;
        canvas.save();
        canvas.translate(left, top);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.restore();
    }

    public static void drawViewCentered(Canvas canvas, View view, int top) {
        float left = (canvas.getWidth() - view.getWidth()) / 2f;
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * 将另一个 Bitmap 叠加到目标 Bitmap 的指定位置
     */
    public static void overlayBitmap(Bitmap target, Bitmap overlay, int offsetX, int offsetY) {
        // Null arguments are a no-op. target must be mutable for the Canvas; every bitmap created
        // here with createBitmap(width, height, config) is.
        if (target == null || overlay == null) {
            return;
        }
        Canvas canvas = new Canvas(target);
        canvas.drawBitmap(overlay, offsetX, offsetY, null);
    }

    public static int getTenDpInPx(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (10 * density + 0.5f);
    }

    public static boolean isViewMeasured(View view) {
        return view != null && view.getWidth() > 0 && view.getHeight() > 0;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int targetWidth) {
        if (source == null || targetWidth <= 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width <= 0 || height <= 0 || width == targetWidth) {
            return source;
        }
        float scale = targetWidth / (float) width;
        // Height keeps the aspect ratio, rounded and at least 1; a new bitmap replaces the source,
        // which is then recycled.
        int targetHeight = Math.max(1, Math.round(height * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        if (scaled != source && !source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    public static Bitmap trimTransparentBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Only left and right columns are trimmed; bitmaps 1 px wide or tall are returned as they
        // are.
        if (width <= 1 || height <= 1) {
            return source;
        }
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = 0;
        int right = width - 1;
        boolean found = false;
        // from left
        for (int x = 0; x < width && !found; x++) {
            for (int y = 0; y < height; y++) {
                // Pixels are ARGB ints, so the unsigned shift by 24 leaves the alpha byte; any
                // nonzero alpha counts as content.
                int alpha = pixels[y * width + x] >>> 24;
                if (alpha != 0) {
                    left = x;
                    found = true;
                    break;
                }
            }
        }
        // A fully transparent bitmap is returned untouched rather than cut to nothing.
        if (!found) {
            return source;
        }
        found = false;
        // from right
        for (int x = right; x >= left && !found; x--) {
            for (int y = 0; y < height; y++) {
                int alpha = pixels[y * width + x] >>> 24;
                if (alpha != 0) {
                    right = x;
                    found = true;
                    break;
                }
            }
        }
        if (left == 0 && right == width - 1) {
            return source;
        }
        // Width 100 with opaque columns 10 to 89 gives an 80-wide copy from x = 10; untrimmed
        // input was already returned as the same instance.
        Bitmap trimmed = Bitmap.createBitmap(source, left, 0, right - left + 1, height);
        if (trimmed != source && !source.isRecycled()) {
            source.recycle();
        }
        return trimmed;
    }

}
