// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served by any registry): a Fresco
// SimpleDraweeView that reports taps; only what the chat module calls.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
