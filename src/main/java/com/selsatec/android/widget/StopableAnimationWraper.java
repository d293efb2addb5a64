/*
 * Drives a frame-by-frame AnimationDrawable through the base wrapper's start and delayed-stop
 * cycle, so the animation stops by itself once start calls cease.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

/**
 * 通帧动画的封装，方便动画的手动定时停止。
 */
public class StopableAnimationWraper extends StopableWraper {
	public AnimationDrawable animation;
	
	public StopableAnimationWraper(Context context, AnimationDrawable _animation) {
		// Each start call pushes the automatic stop 500 ms into the future.
		super(context, 500L);
		this.animation = _animation;
	}
	
	@Override
	public void onStart() {
		this.animation.start();
	}
	
	@Override
	public void onStop() {
		this.animation.stop();
	}
}
