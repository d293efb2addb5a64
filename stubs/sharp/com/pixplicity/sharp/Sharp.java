// Stand-in for Sharp (com.pixplicity.sharp; not served on Maven Central): the members the host calls.
// The SVG is drawn by AndroidSVG (served); an element listener that recolours the paint tints the
// whole picture with that colour.
package com.pixplicity.sharp;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class Sharp {
    private final Resources resources;
    private final int resId;
    private OnSvgElementListener listener;

    private Sharp(Resources resources, int resId) {
        this.resources = resources;
        this.resId = resId;
    }

    /** An SVG from the raw resources. */
    public static Sharp loadResource(Resources resources, int resId) {
        return new Sharp(resources, resId);
    }

    public Sharp setOnElementListener(OnSvgElementListener listener) {
        this.listener = listener;
        return this;
    }

    /** Draws the SVG into the view: an ImageView's image, else the view's background. */
    public void into(View view) {
        Drawable drawable = drawable();
        if (drawable == null) {
            return;
        }
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    private Drawable drawable() {
        SVG svg;
        try {
            svg = SVG.getFromResource(resources, resId);
        } catch (SVGParseException | Resources.NotFoundException e) {
            android.util.Log.w("Sharp", "SVG " + resId + " not read", e);
            return null;
        }
        Picture picture = svg.renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        if (listener != null) {
            RectF bounds = new RectF(0, 0, picture.getWidth(), picture.getHeight());
            Canvas canvas = new Canvas();
            listener.onSvgStart(canvas, bounds);
            Paint paint = new Paint();
            int before = paint.getColor();
            Object element = listener.onSvgElement(null, svg, bounds, canvas, bounds, paint);
            listener.onSvgElementDrawn(null, element, canvas, paint);
            listener.onSvgEnd(canvas, bounds);
            if (paint.getColor() != before) {
                drawable.setColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN);
            }
        }
        return drawable;
    }
}
