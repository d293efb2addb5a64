// Stand-in for the carousel RecyclerView library (com.jackandphantom.carouselrecyclerview, not served
// by any registry): a horizontal list that reports the item settled in the middle; only what the
// chat module calls.
package com.jackandphantom.carouselrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class CarouselLayoutManager extends LinearLayoutManager {
    public interface OnSelected {
        void onItemSelected(int position);
    }

    private static final Map<Integer, Float> THUMBNAIL_ORIGIN_CACHE = new HashMap<>();

    /** Width-to-height ratio of each loaded thumbnail, by position, shared by the carousel. */
    public static Map<Integer, Float> thumbnailOriginCache() {
        return THUMBNAIL_ORIGIN_CACHE;
    }

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
