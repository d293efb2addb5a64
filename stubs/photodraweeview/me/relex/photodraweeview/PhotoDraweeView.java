// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served by any registry): a Fresco
// SimpleDraweeView that reports taps; only what the chat module calls.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The library's view zooms by pinch and double tap; this stub has neither, and only single taps
 * reach the listeners.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private OnViewTapListener onViewTapListener;
    private OnPhotoTapListener onPhotoTapListener;
    private int imageWidth;
    private int imageHeight;
    private final GestureDetector tapDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null)
                    onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                // The library gives these as fractions of the shown photo and skips taps outside
                // it; here they are fractions of the whole view.
                if (onPhotoTapListener != null && getWidth() > 0 && getHeight() > 0)
                    onPhotoTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                return true;
            }
        });
    }

    public void setPhotoUri(Uri uri) {
        setController(Fresco.newDraweeControllerBuilder().setUri(uri).setOldController(getController()).build());
    }

    /** The loaded image's size, used for its aspect ratio. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        this.imageWidth = imageInfoWidth;
        this.imageHeight = imageInfoHeight;
        if (imageInfoWidth > 0 && imageInfoHeight > 0)
            setAspectRatio(imageInfoWidth / (float) imageInfoHeight);
    }

    public void setOnViewTapListener(OnViewTapListener l) {
        this.onViewTapListener = l;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener l) {
        this.onPhotoTapListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || onViewTapListener != null || onPhotoTapListener != null;
    }
}
