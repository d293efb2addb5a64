package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * Recording volume wave: bars whose heights are the latest amplitudes (each scaled to its
 * maximum), newest in the middle when spread left-right, newest at the right otherwise.
 */
public class VoiceWaveView extends View
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** latest amplitudes as fractions 0..1, newest first */
	private final LinkedList<Float> amplitudes = new LinkedList<>();
	private int lineWidth = 2;
	private int lineSpace = 5;
	private int duration = 200;
	private LineType lineType = LineType.BAR_CHART;
	private WaveMode waveMode = WaveMode.UP_DOWN;

	public VoiceWaveView(Context context)
	{
		this(context, null);
	}

	public VoiceWaveView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setLineWidth(int px)
	{
		lineWidth = Math.max(1, px);
	}

	public void setLineSpace(int px)
	{
		lineSpace = Math.max(0, px);
	}

	/** Time between redraws while recording, in ms. */
	public void setDuration(int ms)
	{
		duration = ms;
	}

	public int getDuration()
	{
		return duration;
	}

	public void setWaveMode(WaveMode mode)
	{
		waveMode = mode;
	}

	/** Adds one amplitude sample; max is the amplitude that fills the height. */
	public void addAmplitude(int amplitude, int max)
	{
		float f = max > 0 ? Math.min(1f, Math.max(0f, amplitude / (float) max)) : 0f;
		amplitudes.addFirst(f);
		int capacity = Math.max(1, getWidth() / (lineWidth + lineSpace) + 1);
		while (amplitudes.size() > capacity)
			amplitudes.removeLast();
	}

	public void refreshWave()
	{
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		paint.setStrokeWidth(lineWidth);
		float midY = getHeight() / 2f;
		int step = lineWidth + lineSpace;
		int i = 0;
		for (float f : amplitudes) {
			float half = Math.max(lineWidth / 2f, f * midY);
			if (waveMode == WaveMode.LEFT_RIGHT) {
				float dx = i * step / 2f;
				float cx = getWidth() / 2f;
				canvas.drawLine(cx + dx, midY - half, cx + dx, midY + half, paint);
				canvas.drawLine(cx - dx, midY - half, cx - dx, midY + half, paint);
			} else {
				float x = getWidth() - i * step - lineWidth / 2f;
				canvas.drawLine(x, midY - half, x, midY + half, paint);
			}
			i++;
		}
	}
}
