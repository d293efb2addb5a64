/*
 * Sets up the controller of the floating player. It adds no layout of its own: getLayoutId gives 0
 * instead of a resource. initView adds the end, error and pip components.
 */
package com.live.shuoqiudi.dkplayer.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.dkplayer.widget.PipControlView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

/** The controller of the floating (picture-in-picture) player: the pip controls, end and error views. */
public class FloatController extends GestureVideoController {

    public FloatController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // Turns on the gesture handling of GestureVideoController in the normal, not-fullscreen,
        // state as well.
        setEnableInNormal(true);
        // The pip controls are added last, after the end and error views.
        addControlComponent(new CompleteView(getContext()), new ErrorView(getContext()), new PipControlView(getContext()));
    }
}
