/*
 * Renders small white bitmaps for an arithmetic challenge. createVerifyCodeBitmap draws
 * "num1+num2=?" one character at a time, giving each character except '+' a random color and
 * random boldness. createReloadBitmap and createLoadingBitmap draw one fixed centered label in a
 * fixed color at the same text size. All three size the bitmap from the width and height fields
 * passed through DensityUtil.dp2px. Character placement lives in currentX and currentY, which
 * createVerifyCodeBitmap resets and advanceTextPosition moves per character. The instance also
 * holds one Random and one colorBuilder, so it carries mutable state between calls.
 */
package com.welvarix.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class VerifyCodeUtils {
    public static final int CODE_LENGTH = 5;
    public static final int TEXT_SIZE_DP = 18;
    public static final int LINE_COUNT = 6;
    public static final int DOT_COUNT = 5;
    public static final int X_GAP_RANDOM_RANGE = 20;
    public static final int Y_BASE_OFFSET = 25;
    public static final int NOISE_COUNT = 5;
    public static final int WHITE_RGB = 0xFFFFFF;
    /**
     * Created lazily by the first getInstance* call to run, and that call fixes the size; later
     * calls to any factory return the same object and ignore their arguments.
     */
    public static VerifyCodeUtils instance;
    public StringBuilder colorBuilder = new StringBuilder();
    public Random random = new Random();
    /**
     * Bitmap size before conversion, 80 by 40 unless a constructor sets it; it is converted again
     * on every draw, so a change applies to the next bitmap.
     */
    public int width = 80;
    public int height = 40;
    /**
     * Baseline x of the last drawn character; it starts at 0 for each verify bitmap and only grows
     * during the draw loop.
     */
    public int currentX;
    public int currentY;

    public VerifyCodeUtils() {
    }

    public VerifyCodeUtils(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Only the dimension named by type is replaced, so (60, HEIGHT) gives an 80 by 60 size.
     */
    public VerifyCodeUtils(int size, ValueType type) {
        switch (type) {
            case WIDTH:
                width = size;
                break;

            case HEIGHT:
                height = size;
                break;
        }
    }

    public static VerifyCodeUtils getInstance() {
        if (null == instance) {
            instance = new VerifyCodeUtils();

        }
        return instance;
    }

    /**
     * For example, getInstance() followed by getInstanceWithSize(120, 50) still returns the 80 by
     * 40 instance.
     */
    public static VerifyCodeUtils getInstanceWithSize(int w, int h) {
        if (null == instance) {
            instance = new VerifyCodeUtils(w, h);
        }
        return instance;
    }

    public static VerifyCodeUtils getInstanceWithType(int size, ValueType type) {
        if (null == instance) {
            instance = new VerifyCodeUtils(size, type);
        }
        return instance;
    }

    @SuppressLint("Range")
    public Bitmap createVerifyCodeBitmap(Context context, int num1, int num2) {
        // Reset so each bitmap starts from the left edge; otherwise a second call would continue
        // from the previous end and push characters off the right side.
        currentX = 0;
        currentY = 0;

        Bitmap bp = Bitmap.createBitmap(DensityUtil.dp2px(context, width), DensityUtil.dp2px(context, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);

        // With num1 = 3 and num2 = 12 this gives "3+12=?", six characters drawn separately, where
        // '=' and '?' are colored like the digits.
        String code = num1 + "+" + num2 + "=?";
        canvas.drawColor(Color.rgb(WHITE_RGB, WHITE_RGB, WHITE_RGB));
        final Paint paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(context, TEXT_SIZE_DP));
        for (int i = 0; i < code.length(); i++) {
            char ch = code.charAt(i);
            // The paint is shared across the loop, so the black bold set here stays only until the
            // next character's randomizePaint replaces it.
            if ('+' == ch) {
                paint.setColor(Color.BLACK);
                paint.setFakeBoldText(true);
            } else {
                randomizePaint(paint);
            }
            // The position moves before drawing, so the first character sits at dp2px(5) plus 0 to
            // 19 px, not at x 0.
            advanceTextPosition(context);
            canvas.drawText("" + ch, currentX, currentY, paint);
        }

        canvas.save();
        canvas.restore();
        return bp;
    }

    @SuppressLint("Range")
    public Bitmap createReloadBitmap(Context context) {
        Bitmap bp = Bitmap.createBitmap(DensityUtil.dp2px(context, width), DensityUtil.dp2px(context, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);

        canvas.drawColor(Color.rgb(WHITE_RGB, WHITE_RGB, WHITE_RGB));
        final Paint paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(context, TEXT_SIZE_DP));
        paint.setColor(0xFFEF4E4E);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // Centered align makes half the width the text's midpoint, and two thirds of the height is
        // the baseline: a 120 px tall bitmap puts the baseline at 80.
        canvas.drawText("重新加载", DensityUtil.dp2px(context, width) / 2, DensityUtil.dp2px(context, height) * 2 / 3, paint);

        canvas.save();
        canvas.restore();
        return bp;
    }

    @SuppressLint("Range")
    public Bitmap createLoadingBitmap(Context context) {
        Bitmap bp = Bitmap.createBitmap(DensityUtil.dp2px(context, width), DensityUtil.dp2px(context, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);

        canvas.drawColor(Color.rgb(WHITE_RGB, WHITE_RGB, WHITE_RGB));
        final Paint paint = new Paint();
        paint.setTextSize(DensityUtil.sp2px(context, TEXT_SIZE_DP));
        paint.setColor(0xFF656565);
        paint.setFakeBoldText(true);
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText("加载中...", DensityUtil.dp2px(context, width) / 2, DensityUtil.dp2px(context, height) * 2 / 3, paint);

        canvas.save();
        canvas.restore();
        return bp;
    }


    /**
     * Picks both endpoints anywhere inside the bitmap area; nextInt needs a positive bound, so
     * width and height must convert to at least 1 px or it throws IllegalArgumentException.
     */
    public final void drawNoiseLine(Context context, Canvas canvas, Paint paint) {
        int color = randomColor();
        int startX = random.nextInt(DensityUtil.dp2px(context, width));
        int startY = random.nextInt(DensityUtil.dp2px(context, height));
        int stopX = random.nextInt(DensityUtil.dp2px(context, width));
        int stopY = random.nextInt(DensityUtil.dp2px(context, height));
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    /**
     * Builds a six-digit "#RRGGBB" string, which parseColor reads as fully opaque; each channel
     * comes from nextInt(0xFF), so it lies between 0 and 254.
     */
    public final int randomColor() {
        this.colorBuilder.delete(0, this.colorBuilder.length()); // 使用之前首先清空内容

        for (int k = 0; k < 3; k++) {
            String hexValue = Integer.toHexString(this.random.nextInt(0xFF));
            // One-digit hex is padded so every channel is two digits, e.g. 10 becomes "a" and then
            // "0a".
            if (hexValue.length() == 1) {
                hexValue = 0 + hexValue;
            }
            this.colorBuilder.append(hexValue);
        }
        return Color.parseColor("#" + this.colorBuilder.toString());
    }

    public final void advanceTextPosition(Context context) {
        // x accumulates: each character adds dp2px(5) plus 0 to 19 px to the previous position.
        currentX += (DensityUtil.dp2px(context, 5) + random.nextInt(X_GAP_RANDOM_RANGE));
        // y does not accumulate: each baseline is dp2px(25) plus 0 to 4 px of jitter, independent
        // of the previous character.
        currentY = (DensityUtil.dp2px(context, Y_BASE_OFFSET) + random.nextInt(NOISE_COUNT));
    }

    public final void randomizePaint(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean()); // true为粗体，false为非粗体
        // Skew is reset on every call, so no character is slanted.
        paint.setTextSkewX(0); // float类型参数，负数表示右斜，正数左斜
    }

    public enum ValueType {
        WIDTH, HEIGHT
    }
}
