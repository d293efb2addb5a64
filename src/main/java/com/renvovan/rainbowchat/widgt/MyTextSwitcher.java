/*
 * Cycles a list of texts through a TextSwitcher on the main thread, fading between them.
 * startSwitching resets the list and schedules the runnable, which advances the index modulo the
 * list size and reposts itself after each interval. Detaching from the window removes the pending
 * callback.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: shows the texts in turn, one every interval, sliding each in from below.
 */
public class MyTextSwitcher extends TextSwitcher
{
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<String> texts = new ArrayList<>();
	private int textAppearance = 0;
	private int index = 0;
	private long interval = 0;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (texts.isEmpty())
				return;
			// Wraps to 0 after the last text: with 3 texts, index 2 becomes 0.
			index = (index + 1) % texts.size();
			setText(texts.get(index));
			// Reposts itself, so the cycle runs until removeCallbacks; startSwitching only
			// schedules it when there are at least two texts and a positive interval.
			handler.postDelayed(this, interval);
		}
	};

	public MyTextSwitcher(Context context)
	{
		this(context, null);
	}

	public MyTextSwitcher(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setFactory(() -> {
			TextView tv = new TextView(getContext());
			tv.setSingleLine(true);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			// The factory runs inside setFactory, before any setTextAppearance call, so
			// textAppearance is still 0 for the two initial views; setTextAppearance restyles
			// those existing children.
			if (textAppearance != 0)
				tv.setTextAppearance(textAppearance);
			return tv;
		});
		setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
		setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
	}

	/** Style for the texts (applied to the two text views at once). */
	public void setTextAppearance(int resId)
	{
		this.textAppearance = resId;
		for (int i = 0; i < getChildCount(); i++)
			((TextView) getChildAt(i)).setTextAppearance(resId);
	}

	/** Starts showing texts in turn; null or empty texts stop and clear the ticker. */
	public void startSwitching(List<String> newTexts, long intervalMs)
	{
		handler.removeCallbacks(next);
		texts.clear();
		if (newTexts != null)
			texts.addAll(newTexts);
		index = 0;
		interval = intervalMs;
		if (texts.isEmpty()) {
			// setCurrentText changes the text without running the fade animation.
			setCurrentText("");
			return;
		}
		setCurrentText(texts.get(0));
		if (texts.size() > 1 && intervalMs > 0)
			handler.postDelayed(next, intervalMs);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		handler.removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
