// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.services.core;

public class LatLonPoint implements android.os.Parcelable {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLonPoint> CREATOR = new Creator<LatLonPoint>() {
        @Override
        public LatLonPoint createFromParcel(android.os.Parcel in) { return new LatLonPoint(in.readDouble(), in.readDouble()); }

        @Override
        public LatLonPoint[] newArray(int size) { return new LatLonPoint[size]; }
    };
}
