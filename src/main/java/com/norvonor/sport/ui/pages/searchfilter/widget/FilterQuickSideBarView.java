/*
 * Draws a vertical index bar from a list of strings, each in an equal band of itemHeight, with the
 * block of bands centred vertically. Each onDraw recomputes topOffset, and touch handling reuses
 * it to map a y position to a band index. A change of selected band reports the string, its index
 * and a tip top to the listener, and the listener is also told when touching starts and ends. The
 * selected entry is drawn in the chosen colour, bold and at the chosen size, with a filled circle
 * at the left edge.
 */
package com.norvonor.sport.ui.pages.searchfilter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.norvonor.sport.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FilterQuickSideBarView extends View {
    public int viewWidth;

    public int viewHeight;

    /**
     * Recomputed on every onDraw as half of the height left over by the bands. It goes negative
     * when the bands are taller than the view.
     */
    public float topOffset;

    /**
     * Band height per entry: dp_25 by default, or sidebarItemHeight when set.
     */
    public float itemHeight;

    public List<String> letters;
    /**
     * Set to -1 when no entry is selected.
     */
    public int selectedIndex = -1;

    public int textColor;

    public int textColorChoose;

    public float textSize;

    public float textSizeChoose;

    @ColorRes
    public int circleColorRes = R.color.color_b83a3f;

    public final Paint textPaint = new Paint();
    public final Paint circlePaint = new Paint();

    public OnQuickSideBarTouchListener listener;

    /**
     * Y position of the last ACTION_DOWN. An ACTION_UP at exactly this y counts as a tap.
     */
    public float lastTouchY = 0;

    public FilterQuickSideBarView(Context context) {
        this(context, null);
    }

    public FilterQuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterQuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initAttributes(context, attrs);
        }
    }

    /**
     * The index is the truncated band number. For example, with topOffset 100 and itemHeight 50, y
     * 260 gives (160 / 50) = 3.2, which becomes 3. Because truncation goes toward zero, a y up to
     * one band above topOffset also maps to 0. Every event is consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        int oldChoose = selectedIndex;
        final int index = (int) ((y - topOffset) / itemHeight); // 点击y对应的item位置

        // A tap selects the band under the finger and ends touching 100 ms later. A drag ends
        // touching at once. Without a listener, only a redraw happens.
        if (action == MotionEvent.ACTION_UP) {
            if(listener != null) {
                if(lastTouchY == y) {
                    selectIndex(index);
                    postDelayed(this::hideTips, 100);
                } else {
                    listener.onLetterTouching(false);
                }
            }
            invalidate();
        } else {
            // The listener is notified only when the band changes, not on every move inside the
            // same band.
            if (oldChoose != index) {
                selectIndex(index);
                invalidate();
            }
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                if(listener != null) {
                    listener.onLetterTouching(false);
                }
            } else if(event.getAction() == MotionEvent.ACTION_DOWN){
                lastTouchY = y;
                selectedIndex = -1;
                if(listener != null) {
                    listener.onLetterTouching(true);
                }
            }
        }
        return true;
    }

    /**
     * Indexes outside 0 to size - 1 are ignored. The tip top is the top of the glyph inside its
     * band. For example, with itemHeight 50, glyph height 20, index 2 and topOffset 100, it is 15
     * + 100 + 100 = 215.
     */
    public final void selectIndex(int index) {
        if (index >= letters.size() || index < 0) {
            return;
        }
        selectedIndex = index;
        if (listener == null) {
            return;
        }
        Rect rect = new Rect();
        textPaint.getTextBounds(letters.get(selectedIndex), 0, letters.get(selectedIndex).length(), rect);
        float tipTop = (int)((itemHeight - rect.height()) * 0.5D) + itemHeight * selectedIndex + topOffset;
        listener.onLetterChanged(letters.get(index), selectedIndex, tipTop);
    }

    /**
     * Runs from postDelayed, so it reads the listener at the time it executes.
     */
    public final void hideTips() {
        listener.onLetterTouching(false);
    }

    /**
     * The letters come from the quickSideBarLetters array, and each size and colour default can be
     * overridden by its QuickSideBarView attribute.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        letters = Arrays.asList(context.getResources().getStringArray(R.array.quickSideBarLetters));
        textColor = ContextCompat.getColor(getContext(), android.R.color.black);
        textColorChoose = ContextCompat.getColor(getContext(), android.R.color.black);
        textSize = context.getResources().getDimensionPixelSize(com.norvonor.runtime.R.dimen.sp_32);
        textSizeChoose = context.getResources().getDimensionPixelSize(com.norvonor.runtime.R.dimen.sp_12);
        itemHeight = context.getResources().getDimension(com.norvonor.runtime.R.dimen.dp_25);

        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QuickSideBarView);
            textColor = typedArray.getColor(R.styleable.QuickSideBarView_sidebarTextColor, textColor);
            textColorChoose = typedArray.getColor(R.styleable.QuickSideBarView_sidebarTextColorChoose, textColorChoose);
            textSize = typedArray.getDimension(R.styleable.QuickSideBarView_sidebarTextSize, textSize);
            textSizeChoose = typedArray.getDimension(R.styleable.QuickSideBarView_sidebarTextSizeChoose, textSizeChoose);
            itemHeight = typedArray.getDimension(R.styleable.QuickSideBarView_sidebarItemHeight, itemHeight);
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a view height of 1000 with 26 entries of 25 gives (1000 - 650) / 2 = 175.
        topOffset = (viewHeight - letters.size() * itemHeight) / 2f;
        for (int i = 0; i < letters.size(); i++) {
            // text style
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(Typeface.DEFAULT);
            if (i == selectedIndex) {
                textPaint.setColor(textColorChoose);
                textPaint.setFakeBoldText(true);
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                textPaint.setTextSize(textSizeChoose);
            }
            // 计算文字高度
            Rect rect = new Rect();
            textPaint.getTextBounds(letters.get(i), 0, letters.get(i).length(), rect);
            // Centres the glyph bounds horizontally in the view width.
            float textX = (int)((viewWidth - rect.width()) * 0.5D);
            // This is the text baseline, placed so the glyph of entry i is centred in its band
            // starting at itemHeight * i + topOffset.
            float textY = (int)((itemHeight - rect.height()) * 0.5D) + itemHeight * i + topOffset + rect.height();
            // draw letters
            if(i == selectedIndex) {
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(ContextCompat.getColor(getContext(), circleColorRes));
                // The circle has a 10 dp radius and is centred 10 dp from the left edge, 4 dp
                // above the baseline. Its position does not depend on textX.
                canvas.drawCircle(UIUtil.dip2px(getContext(),10D),textY - UIUtil.dip2px(getContext(),4D), UIUtil.dip2px(getContext(),10D), circlePaint);
            }
            canvas.drawText(letters.get(i), textX, textY, textPaint);
            // Resetting here also leaves textPaint at its defaults for the bound measurement in
            // selectIndex.
            textPaint.reset();
            circlePaint.reset();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These sizes are used by onDraw for centring.
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

    // 设置导航文本
    public void setLetters(List<String> letters) {
        // selectedIndex is kept as it is and now refers to a position in the new list.
        this.letters = letters;
        invalidate();
    }

    /**
     * Unlike selectIndex, this does no range check and does not notify the listener.
     */
    public void setChoosed(int choose) {
        this.selectedIndex = choose;
        invalidate();
    }

    public List<String> getLetters() {
        return letters;
    }

    // 设置选中点颜色
    public void setCircleColorRes(@ColorRes int circleColorRes) {
        this.circleColorRes = circleColorRes;
        invalidate();
    }

    // 设置监听
    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener){
        // With no listener, touches still change the selection but report nothing.
        this.listener = listener;
    }

    public OnQuickSideBarTouchListener getListener() {
        return listener;
    }
}
