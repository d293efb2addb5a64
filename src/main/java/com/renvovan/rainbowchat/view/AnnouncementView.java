package com.renvovan.rainbowchat.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group announcement bar: shows its lines one after another, each for the rotate period, sliding
 * in over the animation duration; after the last line it loops or stays on it (PlayMode).
 */
public class AnnouncementView extends TextSwitcher
{
	public enum PlayMode { LOOP, STOP_AT_LAST }

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<String> lines = new ArrayList<>();
	private PlayMode playMode = PlayMode.LOOP;
	private int animationDuration = 300;
	private int rotatePeriod = 3000;
	private int index = -1;
	private final Runnable rotate = this::rotateNext;

	public AnnouncementView(Context context)
	{
		this(context, null);
	}

	public AnnouncementView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setFactory(() -> {
			TextView tv = new TextView(getContext());
			tv.setSingleLine(true);
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			return tv;
		});
	}

	public void setPlayMode(PlayMode playMode)
	{
		this.playMode = playMode;
	}

	public void setAnimationDuration(int ms)
	{
		this.animationDuration = ms;
		android.view.animation.AlphaAnimation in = new android.view.animation.AlphaAnimation(0f, 1f);
		in.setDuration(ms);
		android.view.animation.AlphaAnimation out = new android.view.animation.AlphaAnimation(1f, 0f);
		out.setDuration(ms);
		setInAnimation(in);
		setOutAnimation(out);
	}

	public void setRotatePeriod(int ms)
	{
		this.rotatePeriod = ms;
	}

	/** Replaces the lines with the notice (one line per text line) and starts from the first. */
	public void showContent(String content)
	{
		handler.removeCallbacks(rotate);
		lines.clear();
		index = -1;
		if (content != null)
			for (String line : content.split("\n"))
				if (!line.trim().isEmpty())
					lines.add(line.trim());
		rotateNext();
	}

	/** Appends a line; it is shown when its turn comes (at once if nothing is showing). */
	public void addText(String text)
	{
		if (TextUtils.isEmpty(text))
			return;
		lines.add(text);
		if (index < 0 || (playMode == PlayMode.STOP_AT_LAST && index == lines.size() - 2)) {
			handler.removeCallbacks(rotate);
			rotateNext();
		} else if (playMode == PlayMode.LOOP && lines.size() == 2) {
			handler.removeCallbacks(rotate);
			handler.postDelayed(rotate, rotatePeriod + animationDuration);
		}
	}

	private void rotateNext()
	{
		if (lines.isEmpty())
			return;
		if (index + 1 < lines.size())
			index++;
		else if (playMode == PlayMode.LOOP)
			index = 0;
		else
			return;
		setText(lines.get(index));
		if (lines.size() > 1 && (playMode == PlayMode.LOOP || index < lines.size() - 1))
			handler.postDelayed(rotate, rotatePeriod + animationDuration);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		handler.removeCallbacks(rotate);
		if (index >= 0 && lines.size() > 1 && (playMode == PlayMode.LOOP || index < lines.size() - 1))
			handler.postDelayed(rotate, rotatePeriod + animationDuration);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		handler.removeCallbacks(rotate);
		super.onDetachedFromWindow();
	}
}
