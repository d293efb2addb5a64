// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served by any registry): a Fresco
// SimpleDraweeView that reports taps; only what the chat module calls.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /** x and y are relative to the photo, 0..1. */
    void onPhotoTap(View view, float x, float y);
}
