/*
 * Renders a verification code as a bitmap: each character gets a random colour and tilt on a
 * background, the image is warped through a 4 by 3 mesh, and two random curves are stroked on top.
 * onMeasure fixes width, height and wrapContent, and onSizeChanged allocates the bitmaps and sets
 * ready. regenerate or setCaptcha then choose the code and call drawCaptcha, which does nothing
 * until ready. onDraw only copies displayBitmap to the screen. With netCode set, the code comes
 * from setCaptcha; otherwise it is random letters and digits.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Random;

public class MyCaptchaView extends View {
    public static final int MESH_WIDTH = 4;// X轴方向每行小格子的数量
    public static final int MESH_HEIGHT = 3;// Y轴方向每列小格子的数量
    public int pointCount;
    public float[] meshPoints;
    public float[] originalPoints;
    public int backgroundColor;
    public int borderColor;
    public Paint textPaint;
    public Paint strokePaint;
    public Paint fillPaint;
    public float textSize = 0;
    public float baseHeight = 0;
    public String currentCode = "";
    public int codeLength = 4;
    public int width;
    public int height;
    public int unusedWidth;
    public int unusedHeight;
    public int textOffsetX = 0;
    public boolean ready = false;
    public boolean wrapContent = true;
    public Random random;

    public Rect textRect;
    public RectF bounds;
    public Bitmap textBitmap, displayBitmap;
    public ArrayList<Path> curves;
    public float waveAmplitude;
    public boolean netCode;
    public String captcha;


    public MyCaptchaView(Context context) {
        this(context, null);

    }

    public MyCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MyCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A 4 by 3 grid of cells has 5 by 4 = 20 vertices, each an x and a y, so both arrays hold
        // 40 floats.
        this.pointCount = (MESH_WIDTH + 1) * (MESH_HEIGHT + 1);
        this.meshPoints = new float[pointCount * 2];
        this.originalPoints = new float[pointCount * 2];
        this.backgroundColor = 0xFFF9DEC1;
        this.borderColor = 0xFFDCDEF8;


        this.curves = new ArrayList<>();
        this.waveAmplitude = 5.0f;
        readAttributes(attrs);
        initPaints();
    }

    public final void drawCaptcha() {
        if (!ready) {
            return;
        }
        curves.clear();
        if (!wrapContent) {
            fitTextSize(currentCode);
            float w = textPaint.measureText(currentCode);
            // Centres the text: characters are spaced 1.5 average widths apart, and the width left
            // after that and an 8dp margin is halved. Example: width 300, w 100 and 8dp as 24
            // pixels give (300 - 150 - 24) / 2 = 63; a negative result becomes 0.
            int extraWidth = (int) ((width - w * 3 / 2 - DisplayUtils.dip2px(getContext(), 8)) / 2);
            if (extraWidth < 0) {
                extraWidth = 0;
            }
            textOffsetX = extraWidth;
        }
        ///创建曲线路径
        for (int i = 0; i < 2; i++) {

            Path p = new Path();
            ///起点、终点各一组x和y，控制点由两者之差算出，构成一条二次贝塞尔曲线
            int startX = 10 + random.nextInt(width / 3);
            int startY = 10 + random.nextInt(height / 3);
            int endX = -10 + width / 2 + random.nextInt(width / 2);
            int endY = -10 + height / 2 + random.nextInt(height / 2);

            p.moveTo(startX, startY);
            p.quadTo(Math.abs(endX - startX) / 2, Math.abs(endY - startY) / 2, endX, endY);

            curves.add(p);
        }
        ///创建可以操作的bitmap对象

        Canvas textCanvas = new Canvas(textBitmap);
        Canvas displayCanvas = new Canvas(displayBitmap);
        //draw background color
        textCanvas.drawColor(backgroundColor);
        //draw text with random color and rotation
        if (currentCode != null && currentCode.length() > 0) {
            // codeLength must not exceed currentCode's length, or getTextBounds and charAt go out
            // of range; getCharAndNumr sets them equal.
            textPaint.getTextBounds(currentCode, 0, codeLength, textRect);
            // Integer division: a 250-pixel bound over 4 characters gives 62 per character.
            float textWidth = textRect.width() / codeLength;
            for (int i = 0; i < codeLength; i++) {
                // The tilt is 0 to 14 degrees, negated about half the time, and pivots on the view
                // centre rather than on the character.
                int rot = random.nextInt(15);
                if (random.nextInt(2) != 1) {
                    rot = -rot;
                }
                textCanvas.save();
                textCanvas.rotate(rot, width / 2, height / 2);
                // Each channel is 20 to 219, so no character is pure black or white.
                textPaint.setARGB(0xFF, 20 + random.nextInt(200), 20 + random.nextInt(200), 20 + random.nextInt(200));
                // Character i sits i times 1.5 average widths right of a 20-pixel start plus
                // textOffsetX, on a baseline two thirds of the way down.
                textCanvas.drawText(String.valueOf(currentCode.charAt(i)), (i * textWidth*1.5f) + 20 + textOffsetX, height * 2 / (float) 3, textPaint);
                textCanvas.restore();
            }
        }

        float bmpWidth = textBitmap.getWidth();
        float bmpHeight = textBitmap.getHeight();
        int index = 0;
        //计算网格上每个点的(x,y)坐标
        for (int y = 0; y <= MESH_HEIGHT; y++) {
            float fy = bmpHeight * y / (float) MESH_HEIGHT;
            for (int x = 0; x <= MESH_WIDTH; x++) {
                float fx = bmpWidth * x / (float) MESH_WIDTH;
                // originalPoints keeps the undistorted grid; meshPoints is the copy that gets
                // warped.
                meshPoints[index * 2] = originalPoints[index * 2] = fx;
                meshPoints[index * 2 + 1] = originalPoints[index * 2 + 1] = fy;
                index += 1;
            }
        }
        // The warp distance is a ninth of the bitmap height, for example about 13.3 pixels for a
        // height of 120.
        float o = bmpHeight / 3 / 3;
        waveAmplitude=o;
        // 偏移部分网格点，让文字产生扭曲
        meshPoints[12] -= o;
        meshPoints[12 + 1] += o;
        meshPoints[12 + 4] += o;
        meshPoints[12 + 5] -= o;
        meshPoints[12 + 12] += o;
        meshPoints[12 + 12 + 1] += o;

        displayCanvas.drawBitmapMesh(textBitmap, MESH_WIDTH, MESH_HEIGHT, meshPoints, 0, null, 0, null);

        //给路径添加随机颜色
        for (Path c : curves) {
            //设置随机颜色
            strokePaint.setARGB(0xFF, 20 + random.nextInt(200), 20 + random.nextInt(200), 20 + random.nextInt(200));
            displayCanvas.drawPath(c, strokePaint);

        }
    }

    public final void fitTextSize(String text) {

        int targetWidth = (int) (width * 2 / 3f - getPaddingLeft() - getPaddingRight() - DisplayUtils.dip2px(getContext(), 2));

        if (targetWidth <= 0) {
            return;
        }

        // Each pass lowers the paint's size by one, starting from the textSize field, until the
        // text fits targetWidth; the field itself keeps its value. A targetWidth of zero or less
        // leaves the paint unchanged.
        float textSize = this.textSize;

        while (textPaint.measureText(text) > targetWidth) {
            textSize -= 1;
            textPaint.setTextSize(textSize);
        }
    }

    public final void readAttributes(AttributeSet attributeSet) {
        // codeLength defaults to 4 here; in netCode mode it is later replaced by the supplied
        // code's length.
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.VerificationCodeView);
        netCode = a.getBoolean(R.styleable.VerificationCodeView_isNetCode, false);
        codeLength = a.getInteger(R.styleable.VerificationCodeView_codeNumber, 4);
        a.recycle();
    }

    public final void initPaints() {
        random = new Random();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5f);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        baseHeight = DisplayUtils.sp2px(getContext(),50);
        textSize = DisplayUtils.sp2px(getContext(),30);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setShadowLayer(5f, 3f, 3f, 0xFF999999);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        (this.textPaint).setTextScaleX(0.8f);
        this.textPaint.setColor(0xFF00FF00);
        this.textRect = new Rect();
    }

    public void regenerate() {
        this.currentCode = getCharAndNumr();
        //如果不为空
        if (this.currentCode != null && this.currentCode.length() > 0) {
            // Before the first onSizeChanged no bitmaps exist, so the code is only stored;
            // onSizeChanged draws it once they are allocated.
            if (ready) {
                drawCaptcha();
                // 组装(measure)+布局(layout)+绘制(draw)才能完成整个绘制过程。
                // invalidate() 方法位于绘制(draw)过程中，
                // 简单的说就是只完成了一部分的工作。(其导致的效果就是画面变化更新不及时)
                // requestLayout()就是对三个过程的一个全面的战略部署,
                // 它的目的是要求父控件在下一次测量控制重新安排他们的子控件.可以这么理解。
                requestLayout();
                invalidate();
            }
        }
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getCharAndNumr() {
        if (netCode) {
            // In netCode mode the supplied string is used unchanged and codeLength follows it; a
            // null captcha gives length 0, so regenerate draws nothing.
            codeLength = captcha != null ? captcha.length() : 0;
            return captcha;
        }

        Random random = new Random();
        String val = "";

        for (int i = 0; i < codeLength; i++) {
            // Each position is a letter or a digit with equal odds; a letter is 65 ('A') or 97
            // ('a') plus 0 to 25.
            String strOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";//输出字母还是数字
            if ("char".equalsIgnoreCase(strOrNum)) // 字符串
            {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; //取得大写字母还是小写字母
                val += (char) (choice + random.nextInt(26));//ASCII中26个字母
            } else if ("num".equalsIgnoreCase(strOrNum)) // 数字
            {
                val += String.valueOf(random.nextInt(10));
            }
        }

        // Stores the generated value, so when netCode is false a string passed to setCaptcha is
        // replaced.
        captcha = val;
        return val;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(displayBitmap, 0, 0, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //The measure spec of width:
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        //The measure spec of height:
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        //measure width
        if (modeW == MeasureSpec.EXACTLY) {
            width = sizeW;
            wrapContent = false;
        } else {//wrap content: width from the text length
            wrapContent = true;
            // The wrap width matches the drawing layout: codeLength slots of 1.5 widths of "0",
            // the 20-pixel start and 8dp. Example: a 40-pixel "0", 4 characters and 8dp as 24
            // pixels give 240 + 20 + 24 = 284.
            width = (int) (textPaint.measureText("0") * 1.5 * codeLength + 20 + DisplayUtils.dip2px(getContext(), 8));
        }

        //measure height
        if (modeH == MeasureSpec.EXACTLY) {
            height = sizeH;
        } else {
            height = DisplayUtils.dip2px(getContext(), 40f);
        }
        //手动设置长宽
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ready = true;
        // Both bitmaps use the width and height fields set in onMeasure rather than w and h.
        this.textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.displayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        if (!TextUtils.isEmpty(currentCode)) {
            drawCaptcha();
        }
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
        regenerate();
    }
}
