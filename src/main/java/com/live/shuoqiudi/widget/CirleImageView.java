package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A subclass of {@link ImageView} that automatically round corner, specify rounded corner by
 * calling{@link #setCornerRadii(float, float, float, float)}.
 */
public class CirleImageView extends ImageView {

  /**
   * Eight values, an x and y radius per corner. The default rounds the top corners by 10 px and
   * leaves the bottom square.
   */
  public float[] cornerRadii = new float[]{10, 10, 10, 10, 0, 0, 0, 0};
  public boolean clipToCircle = false;

  public CirleImageView(Context context) {
    super(context);
  }

  public CirleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CirleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Specifies the corner radius (in pixels) for the top-left, top-right, bottom-left and
   * bottom-right corners.
   */
  public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
    // Takes effect on the next draw; this does not invalidate.
    cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
  }

  @Override
  public void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    if (width > 0 && height > 0) {
      // Make path
      Path maskPath = new Path();

      if (clipToCircle) {
        // Make circle
        float radius = Math.min(width, height);
        maskPath.addCircle(width * 0.5f, height * 0.5f, radius * 0.5f, Path.Direction.CW);
      } else {
        // Make round rect
        RectF rect = new RectF(0, 0, width, height);
        maskPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
      }
      // The clip is set before super.onDraw so the image is drawn inside it.
      canvas.clipPath(maskPath);
    }

    super.onDraw(canvas);
  }

  /**
   * Whether clip this ImageView to a circle.
   *
   * @param clipToCircle true if clip to circle, default is false.
   */
  public void setClipToCircle(boolean clipToCircle) {
    if (this.clipToCircle != clipToCircle) {
      this.clipToCircle = clipToCircle;
      invalidate();
    }
  }
}
