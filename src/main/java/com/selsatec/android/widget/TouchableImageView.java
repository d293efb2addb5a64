/*
 * Pans and pinch-zooms the drawable through an image matrix. onMeasure fits and centres the
 * drawable and stores its fitted size in scaledWidth and scaledHeight. The touch listener feeds
 * each event to the scale detector, which multiplies currentZoom within minZoom..maxZoom, and it
 * handles one-finger drags itself. After each scale, drag or refit, fixTranslation clamps the
 * translation using fitted size times currentZoom.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvovan.rainbowchat.utils.Logger;

/**
 *  支持触摸缩放/拖动放大预览组件.
 */
public class TouchableImageView extends SimpleDraweeView
{
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public static final int MODE_RESERVED = 3;

    public Context context;
    /**
     * ACTION_DOWN sets drag, a scale gesture switches to zoom, and up events reset to none, so
     * moves are ignored until the next press.
     */
    public int touchMode = MODE_NONE;
    public PointF lastTouch = new PointF();
    public PointF downPoint = new PointF();
    public float minZoom = 0.3f;
    public float maxZoom = 3f;
    public float currentZoom = 1f;

    public ScaleGestureDetector scaleDetector;
    public Matrix matrix;
    public float[] matrixValues;

    /**
     * Fitted size at zoom 1, set by onMeasure; times currentZoom it gives the displayed size used
     * by every bounds check.
     */
    public float scaledWidth;
    public float scaledHeight;

    public int lastMeasuredHeight;
    public int lastMeasuredWidth;



    public int viewWidth;
    public int viewHeight;

    public TouchableImageView(Context context)
    {
        super(context);
        init(context);
    }

    public TouchableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public void setMaxZoom(float x)
    {
        maxZoom = x;
    }

    public class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            touchMode = MODE_ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            // The detector's factor is relative to the previous event, so it is cut back when the
            // clamp applies: at zoom 2.5 with maxZoom 3 and factor 1.5, zoom becomes 3 and the
            // matrix scales by 3 / 2.5 = 1.2.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= mScaleFactor;
            if (currentZoom > maxZoom)
            {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom)
            {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }

            // While the scaled image fits inside the view on either axis, it scales about the view
            // centre so it stays centred; otherwise it scales about the fingers' focus point.
            if (scaledWidth * currentZoom <= viewWidth || scaledHeight * currentZoom <= viewHeight)
            {
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2,
                        viewHeight / 2);
            } else
            {
                matrix.postScale(mScaleFactor, mScaleFactor,
                        detector.getFocusX(), detector.getFocusY());
            }
            fixTranslation();
            return true;
        }
    }

    public void fixTranslation()
    {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixOffset(transX, viewWidth, scaledWidth
                * currentZoom);
        float fixTransY = getFixOffset(transY, viewHeight, scaledHeight
                * currentZoom);

        if (fixTransX != 0f || fixTransY != 0f)
            matrix.postTranslate(fixTransX, fixTransY);
    }


    /**
     * Drags are dropped on an axis where the displayed image is not larger than the view.
     */
    public float getDeltaIfScrollable(float delta, float viewSideLength, float mediaSideLength)
    {
        if (mediaSideLength <= viewSideLength)
            return 0;

        return delta;
    }

    /**
     * Returns the shift that brings value back into range. A smaller image must stay inside, from
     * 0 to viewSize - contentSize; a larger one must cover the view, from viewSize - contentSize
     * to 0. With view 1000 and content 1500, value 100 gives -100 and value -600 gives 100.
     */
    public float getFixOffset(float value, float viewSize, float contentSize)
    {
        float minTrans, maxTrans;

        if (contentSize <= viewSize)
        {
            minTrans = 0;
            maxTrans = viewSize - contentSize;

        } else
        {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }

        if (value < minTrans)
            return -value + minTrans;
        if (value > maxTrans)
            return -value + maxTrans;
        return 0;
    }


    public final void init(Context context)
    {
		super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ImageView.ScaleType.MATRIX);

        setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Events reach the scale detector first, so a pinch can switch touchMode to zoom
                // before the switch below reads it.
                scaleDetector.onTouchEvent(event);

                PointF curr = new PointF(event.getX(), event.getY());

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(curr);
                        downPoint.set(lastTouch);
                        touchMode = MODE_DRAG;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == MODE_DRAG)
                        {
                            float deltaX = curr.x - lastTouch.x;
                            float deltaY = curr.y - lastTouch.y;
                            float fixTransX = getDeltaIfScrollable(deltaX,
                                    viewWidth, scaledWidth * currentZoom);
                            float fixTransY = getDeltaIfScrollable(deltaY,
                                    viewHeight, scaledHeight * currentZoom);
                            matrix.postTranslate(fixTransX, fixTransY);
                            // The drag can still overshoot the edges, so the translation is
                            // clamped right after it is applied.
                            fixTranslation();
                            lastTouch.set(curr.x, curr.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = MODE_NONE;
                        // A release within 3 px of the press on both axes counts as a tap; the int
                        // cast truncates, so 2.9 px still passes.
                        int xDiff = (int) Math.abs(curr.x - downPoint.x);
                        int yDiff = (int) Math.abs(curr.y - downPoint.y);
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = MODE_NONE;
                        break;
                }

                setImageMatrix(matrix);
                invalidate();
                return true; // indicate event was handled
            }

        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Returns early if the size is unchanged or either side is zero, so repeated layout passes
        // leave the matrix alone.
        if (lastMeasuredWidth == viewWidth && lastMeasuredHeight == viewHeight
                || viewWidth == 0 || viewHeight == 0)
            return;
        lastMeasuredHeight = viewHeight;
        lastMeasuredWidth = viewWidth;
        // Refits only at zoom 1; at other zooms only the translation is clamped to the new size.
        if (currentZoom == 1)
        {
			/*
			 * Fit image in view, scaling needed. The image is scaled the same
			 * amount in x and y to maintain the aspect ratio.
			 */
            Drawable drawable = getDrawable();
            // This returns after lastMeasured has been updated, so a drawable set later is not
            // fitted until the view size changes.
            if (drawable == null || drawable.getIntrinsicWidth() == 0
                    || drawable.getIntrinsicHeight() == 0)
                return; // nothing to measure
            int bmWidth = drawable.getIntrinsicWidth();
            int bmHeight = drawable.getIntrinsicHeight();


            Logger.info("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

            float scaleX = (float) viewWidth / (float) bmWidth;
            float scaleY = (float) viewHeight / (float) bmHeight;
            // A 1080x1920 view and a 2000x1000 bitmap give scaleX 0.54 and scaleY 1.92, so 0.54
            // fits the width and shows 1080x540.
            float scale = Math.min(scaleX, scaleY);
            matrix.setScale(scale, scale);

            // Center the image in the view.
            float redundantYSpace = (viewHeight - (scale * (float) bmHeight));
            float redundantXSpace = (viewWidth - (scale * (float) bmWidth));
            // Half the leftover space goes on each side; in that example (1920 - 540) / 2 = 690 px
            // above and below.
            redundantYSpace /= (float) 2;
            redundantXSpace /= (float) 2;
            matrix.postTranslate(redundantXSpace, redundantYSpace);

            scaledWidth = viewWidth - 2 * redundantXSpace;
            scaledHeight = viewHeight - 2 * redundantYSpace;

            setImageMatrix(matrix);
        }

        fixTranslation();
    }
}
