// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1f;
    boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    float zIndex;
    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
}
