/*
 * Spins a view one full turn about its vertical axis around a given pivot. initialize creates the
 * Camera and fixes a 500 ms duration with an accelerating interpolator, so the turn starts slow
 * and speeds up. applyTransformation rotates the camera by 360 degrees times the interpolated
 * time. It shifts the pivot to the origin before the rotation and back after.
 */
package com.renvovan.rainbowchat.logic;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕Y轴的3D翻转动画。
 */
public class Rotate3dAnimation extends Animation {
    public final float centerX;
    public final float centerY;
    public Camera camera;

    public Rotate3dAnimation(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }


    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
        setDuration(500);//翻转动画的时间
        setInterpolator(new AccelerateInterpolator());//设定插值器
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        camera.save();//保存camera状态。
        // At interpolated time 0.5 this gives 180 degrees, so the view is seen from behind halfway
        // through.
        camera.rotateY(360 * interpolatedTime);//计算需要旋转的角度
        camera.getMatrix(matrix);//把旋转的效果设置到Matrix中
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

}
