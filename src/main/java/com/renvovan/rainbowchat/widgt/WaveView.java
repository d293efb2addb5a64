/*
 * Draws a hold-to-talk button as two rings that grow outward and fade, and turns touches into
 * record, send and cancel calls on the listener. startAnim moves phase from 0 to 1 every 1.5
 * seconds without end, and each update redraws. stopAnim, or detaching from the window, ends that
 * loop. The touch handler keeps one flag, cancelled, from a press to its release, and that flag
 * chooses between onCancel and onSend.
 */
package com.renvovan.rainbowchat.widgt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold-to-talk button with ripple rings: pressing starts recording (onPressed); releasing sends
 * (onReleased, onSend), unless the finger slid up out of the button first, which cancels
 * (onReleased, onCancel).
 */
public class WaveView extends View
{
	public interface OnListener
	{
		void onPressed();

		void onReleased();

		void onCancel();

		void onSend();
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnListener listener;
	/**
	 * Only one animator runs at a time, because startAnim cancels any earlier one first.
	 */
	private ValueAnimator animator;
	private float phase = 0f;
	private boolean cancelled = false;

	public WaveView(Context context)
	{
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.rgb(0x3C, 0x8C, 0xE7));
	}

	public void setOnlListener(OnListener listener)
	{
		this.listener = listener;
	}

	public void startAnim()
	{
		stopAnim();
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(1500);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(a -> {
			phase = (float) a.getAnimatedValue();
			invalidate();
		});
		animator.start();
	}

	public void stopAnim()
	{
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		// Resetting phase leaves the rings drawn at rest, not hidden: one at half the radius and
		// fully opaque, the other at three quarters and half faded.
		phase = 0f;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				cancelled = false;
				if (listener != null)
					listener.onPressed();
				return true;
			case MotionEvent.ACTION_MOVE:
				// Each move decides the flag again, so sliding above the top edge cancels and
				// sliding back down restores sending.
				cancelled = event.getY() < 0;
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A system cancel of the gesture always counts as a cancel, whatever the finger
				// did.
				boolean cancel = cancelled || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
				if (listener != null) {
					listener.onReleased();
					if (cancel)
						listener.onCancel();
					else
						listener.onSend();
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		stopAnim();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float max = Math.min(cx, cy);
		paint.setStrokeWidth(Math.max(2f, max / 20f));
		// two rings moving outwards, fading as they grow
		for (int i = 0; i < 2; i++) {
			// The second ring runs half a cycle behind the first. At phase 0.7 the rings have p
			// 0.7 and 0.2, so they are drawn at 0.85 and 0.6 of max with alpha 76 and 204.
			float p = (phase + i * 0.5f) % 1f;
			paint.setAlpha((int) (255 * (1f - p)));
			canvas.drawCircle(cx, cy, max * (0.5f + 0.5f * p), paint);
		}
	}
}
