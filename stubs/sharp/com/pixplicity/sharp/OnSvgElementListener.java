// Stand-in for Sharp (com.pixplicity.sharp; not served on Maven Central): the members the host calls.
// The SVG is drawn by AndroidSVG (served); an element listener that recolours the paint tints the
// whole picture with that colour.
package com.pixplicity.sharp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Hooks around the drawing of an SVG and of each of its elements. */
public interface OnSvgElementListener {
    void onSvgStart(Canvas canvas, RectF bounds);

    void onSvgEnd(Canvas canvas, RectF bounds);

    <T> T onSvgElement(String id, T element, RectF elementBounds, Canvas canvas, RectF canvasBounds, Paint paint);

    <T> void onSvgElementDrawn(String id, T element, Canvas canvas, Paint paint);
}
