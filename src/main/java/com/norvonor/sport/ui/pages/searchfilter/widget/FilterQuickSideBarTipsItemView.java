/*
 * Draws a single tip bubble: a background bitmap with one string over it, shown by a sidebar tips
 * container. onMeasure records the measured width and makes the drawing area square with a
 * half-width corner radius. setText then works out the text origin from those sizes and the text
 * bounds, and triggers a redraw. onDraw draws nothing while the text is empty, picks the
 * background bitmap from the current platform, and draws a string made only of CJK ideographs
 * larger and at a different offset.
 */
package com.norvonor.sport.ui.pages.searchfilter.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvonor.runtime.R;
import com.norvonor.sport.DataManager;
import com.welvarix.sport.sdk.core.common.PlatformIdentifier;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FilterQuickSideBarTipsItemView extends View {
    /**
     * An empty value makes onDraw return before drawing anything, background included.
     */
    public String text = "";
    public Paint textPaint;
    public int viewWidth;
    public int viewHeight;

    /**
     * Set in onMeasure to half the measured width.
     */
    public int cornerRadius;
    public final Path roundPath = new Path();
    public final RectF roundRect = new RectF();

    /**
     * Text origin computed in setText from the last measured size; onDraw adds fixed dp offsets to
     * it before drawing.
     */
    public int textX;
    public int textY;
    /**
     * Base text size; onDraw switches to a larger size for CJK-only text and then restores this
     * value.
     */
    public float textSize;

    public FilterQuickSideBarTipsItemView(Context context) {
        this(context,null);
    }

    public FilterQuickSideBarTipsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterQuickSideBarTipsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Starts from defaults and then overrides them from the QuickSideBarView styleable. Only
     * sidebarTextColor and sidebarTextSize are read here.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        int textColor = ContextCompat.getColor(getContext(), android.R.color.black);
        int backgroundColor = ContextCompat.getColor(getContext(), android.R.color.darker_gray);
        textSize = context.getResources().getDimension(R.dimen.sp_10);

        if (attrs != null) {
            // init attrs
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.norvonor.sport.R.styleable.QuickSideBarView);
            textColor = typedArray.getColor(com.norvonor.sport.R.styleable.QuickSideBarView_sidebarTextColor, textColor);
            textSize = typedArray.getDimension(com.norvonor.sport.R.styleable.QuickSideBarView_sidebarTextSize, textSize);
            // A TypedArray must be recycled once its values have been read.
            typedArray.recycle();
        }
        // init color
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(backgroundColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * Reads the layout direction from the resource configuration rather than from this view's
     * resolved direction.
     */
    public boolean isLayoutRtl(){
        return getContext().getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(TextUtils.isEmpty(text)){
            return;
        }
        canvas.drawColor(ContextCompat.getColor(getContext(),android.R.color.transparent));
        roundRect.set(0, 0, viewWidth, viewHeight);
        // The radii array gives x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // In RTL the bottom-left corner is square; otherwise the bottom-right corner is square.
        if(isLayoutRtl()){
            roundPath.addRoundRect(roundRect, new float[]{cornerRadius, cornerRadius, cornerRadius,cornerRadius, cornerRadius,cornerRadius,0, 0}, Path.Direction.CW);
        }else{
            roundPath.addRoundRect(roundRect, new float[]{cornerRadius, cornerRadius, cornerRadius,cornerRadius, 0, 0,cornerRadius, cornerRadius}, Path.Direction.CW);
        }

        int backgroundRes = com.norvonor.sport.R.mipmap.bg_scroll_index_selected;

        // The FB platform gets its own background image; every other platform uses the default
        // one.
        if(DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB){
            backgroundRes = com.norvonor.sport.R.mipmap.bg_scroll_index_fb_selected;
        }

        // The bitmap is decoded on every draw and drawn with an identity matrix, so it appears at
        // its natural pixel size at the top-left corner.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
        Matrix mMatrix = new Matrix();
        Paint mBitmapPaint = new Paint();
        canvas.drawBitmap(bitmap, mMatrix, mBitmapPaint);

        // The text matches only if every character is in the CJK ideograph range U+4E00 to U+9FA5.
        // For example, "中" matches, while "A" and "中A" do not.
        if (text.matches("[\\u4E00-\\u9FA5]+")) {
            textPaint.setTextSize(getContext().getResources().getDimension(R.dimen.sp_24));
            canvas.drawText(text, textX - UIUtil.dip2px(getContext(),4D), textY + UIUtil.dip2px(getContext(),3D), textPaint);
            // Restoring the base size keeps later setText bound measurements at the base size.
            textPaint.setTextSize(textSize);
        } else {
            textPaint.setTextSize(textSize);
            canvas.drawText(text, textX - UIUtil.dip2px(getContext(),9D), textY + UIUtil.dip2px(getContext(),1D), textPaint);
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The height is also taken from the measured width. For example, a width of 80 px gives an
        // 80 by 80 area and a corner radius of 40.
        viewHeight = getMeasuredWidth();
        cornerRadius = (int)(viewWidth * 0.5D);
    }

    /**
     * Centres the text horizontally and places it one text height above the bottom. For example,
     * with an 80 px square and text bounds of 20 by 14, the origin is (30, 66). The text must be
     * non-null because its length is read. If this runs before the first measure, both sizes are
     * still 0.
     */
    public void setText(String text) {
        this.text = text;
        Rect rect = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        this.textX = (int)((viewWidth - rect.width()) * 0.5D);
        this.textY = viewHeight - rect.height();
        invalidate();
    }

}
