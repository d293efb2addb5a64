// Stand-in for the AMap (Gaode) location, map and search SDKs (com.amap.api, an outside map service,
// not served by any registry): a plain stand-in; locating and searching answer that no service is
// there, the map draws nothing. Only what the chat module calls.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private String formatAddress, building, neighborhood, township, adCode, district, cityCode, city, province;
    private final List<BusinessArea> businessAreas = new ArrayList<>();
    private final List<com.amap.api.services.core.PoiItem> pois = new ArrayList<>();

    /** The places around the point (none without the service). */
    public List<com.amap.api.services.core.PoiItem> getPois() { return pois; }

    public String getFormatAddress() { return formatAddress; }
    public String getBuilding() { return building; }
    public String getNeighborhood() { return neighborhood; }
    public String getTownship() { return township; }
    public String getAdCode() { return adCode; }
    public String getDistrict() { return district; }
    public String getCityCode() { return cityCode; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public List<BusinessArea> getBusinessAreas() { return businessAreas; }
}
