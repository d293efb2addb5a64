// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The answer when no location service is reachable. */
    public static final int ERROR_CODE_NO_SERVICE = 12;

    private int errorCode;
    private String errorInfo;
    private String address, province, city, district, street, adCode, cityCode, poiName, buildingId, description;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public void setAddress(String v) { address = v; }
    public void setProvince(String v) { province = v; }
    public void setCity(String v) { city = v; }
    public void setDistrict(String v) { district = v; }
    public void setStreet(String v) { street = v; }
    public void setAdCode(String v) { adCode = v; }
    public void setCityCode(String v) { cityCode = v; }
    public void setPoiName(String v) { poiName = v; }
    public void setDescription(String v) { description = v; }
    public String getAddress() { return address; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getAdCode() { return adCode; }
    public String getCityCode() { return cityCode; }
    public String getPoiName() { return poiName; }
    public String getBuildingId() { return buildingId; }
    public String getDescription() { return description; }
}
