/*
 * Draws a vertical strip of index letters in equal-height rows and turns touches into letter
 * choices. onTouchEvent maps the touch height to a row, stores it in selected and tells the
 * listener whenever the row changes. onDraw paints that row blue and the rest dark grey. Lifting
 * or cancelling resets selected to -1 and reports the end of selection, while clearSelection does
 * the same reset without any callback.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖排的字母索引条（↑ ☆ A-Z #）：手指按住或滑过时报告所在字母，抬起时报告选择结束。
 */
public class LetterIndexBar extends View
{
	public static final String[] LETTERS = {"↑", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"
			, "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	public interface OnLetterIndexSlectionListener
	{
		void onLetterSelected(String letter);

		void onSelectionEnd();
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnLetterIndexSlectionListener listener;
	/**
	 * -1 means that no row is highlighted.
	 */
	private int selected = -1;

	public LetterIndexBar(Context context)
	{
		this(context, null);
	}

	public LetterIndexBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnLetterIndexSelectionListener(OnLetterIndexSlectionListener listener)
	{
		this.listener = listener;
	}

	/** Removes the highlight of the selected letter. */
	public void clearSelection()
	{
		selected = -1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Each letter gets an equal share of the height. The text size is 80% of that share or of
		// the width, whichever is smaller, so each glyph fits both ways.
		float cell = getHeight() / (float) LETTERS.length;
		paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
		for (int i = 0; i < LETTERS.length; i++)
		{
			paint.setColor(i == selected ? Color.BLUE : Color.DKGRAY);
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Maps the touch to a row. With a height of 580 and 29 letters, y = 110 gives 110/580*29 =
		// 5.5, cut to 5, which is "D". Touches above or below the bar are clamped to the first or
		// last letter.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// Only a change of row repaints and notifies, so a finger moving within one row
				// fires the listener once.
				if (index != selected)
				{
					selected = index;
					if (listener != null)
						listener.onLetterSelected(LETTERS[index]);
					invalidate();
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				selected = -1;
				if (listener != null)
					listener.onSelectionEnd();
				invalidate();
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}
}
