/*
 * Custom View that draws a row of page indicator dots, one for each unit of count. The dot at
 * index is drawn from the selected bitmap and the rest from the unselected one. setCount and
 * setIndex store the value and invalidate, so the next draw shows it.
 */
package com.renvovan.mall.logic.shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvovan.mall.Utility;
import com.renvovan.rainbowchat.R;

public class IndicationDotList extends View
{
    public Bitmap unselectedBitmap;
    public Bitmap selectedBitmap;

    /**
     * Static, so every instance shares the size taken from the unselected bitmap by the most
     * recently constructed one.
     */
    public static int dotWidth = 0;
    public static int dotHeight = 0;

    public int count = 0;
    public int space = 16;
    public int index = 0;

    public IndicationDotList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        unselectedBitmap = Utility.drawableToBitmap
            (getResources().getDrawable(R.drawable.chatting_morefunc_pager_indicator_unselected_icon));
        selectedBitmap = Utility.drawableToBitmap
            (getResources().getDrawable(R.drawable.chatting_morefunc_pager_indicator_selected_icon));

        dotWidth = unselectedBitmap.getWidth();
        dotHeight = unselectedBitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas)
    {
 		// 所有点水平居中，纵向靠近底部
 		int left = (getWidth() - (dotWidth * count) - ((count - 1) * space)) / 2;
 		// Worked example: width 480, dotWidth 10, count 5 and space 16 give left = (480 - 50 - 64)
 		// / 2 = 183, so the dots start at x = 183, 209, 235, 261 and 287; top puts each dot's
 		// centre 12 px above the bottom edge.
 		int top = (getHeight() - 12 - (dotHeight/2));

        Paint paint = new Paint();

        for (int i = 0; i < count; i++)
        {
            // An index outside 0..count-1 draws every dot unselected; a count of 0 draws nothing.
            if (i == index)
            {
                canvas.drawBitmap(selectedBitmap
                        , left + (dotWidth * i) + (space * i)
                        , top, paint);
            }
            else
            {
                canvas.drawBitmap(unselectedBitmap
                        , left + (dotWidth * i) + (space * i)
                        , top, paint);
            }
        }
    }

    public int getCount()
    {
        return count;
    }

    /**
     * Does not invalidate, so a new spacing appears only at the next redraw.
     */
    public void setSpace(int space)
    {
        this.space = space;
    }

    public void setCount(int count)
    {
        this.count = count;
        invalidate();
    }

    public void setIndex(int index)
    {
        this.index = index;
        invalidate();
    }
}
