// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() { return map; }
    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onSaveInstanceState(Bundle outState) {}
}
