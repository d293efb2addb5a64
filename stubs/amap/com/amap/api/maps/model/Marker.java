// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean visible = true;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
