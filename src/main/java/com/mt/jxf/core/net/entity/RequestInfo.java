/*
 * Getter/setter bean that EncryptRequestBodyConverter serializes with Gson and then encrypts. It
 * carries client and device details, session fields and the call's own payload in data. Gson
 * writes private fields under their names, so renaming a field changes the JSON key sent. With
 * default Gson settings, String fields left null are left out of the JSON.
 */
package com.mt.jxf.core.net.entity;

public class RequestInfo<T> {
    private String emulator;
    private String version;
    private String plat;
    private String platVersion;
    private String mobileModel;
    private String manufacturer;
    private String product;
    private String agcode;
    private String sid;
    private String token;
    private String macAddress;
    private String imei;
    private String imsi;
    /**
     * Typed as Object, so Gson serializes whatever runtime type the payload has. For a NullData
     * request, the converter passes null to buildRequestInfo instead.
     */
    private Object data;
    /**
     * A primitive int, so it defaults to 0 and Gson always writes it, even when it was never set.
     */
    private int pageLayoutType;

    public String getEmulator() {
        return emulator;
    }

    public void setEmulator(String emulator) {
        this.emulator = emulator;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlat() {
        return plat;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public String getPlatVersion() {
        return platVersion;
    }

    public void setPlatVersion(String platVersion) {
        this.platVersion = platVersion;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAgcode() {
        return agcode;
    }

    public void setAgcode(String agcode) {
        this.agcode = agcode;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * Returns the payload as Object; callers must cast to the type that was stored.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPageLayoutType() {
        return pageLayoutType;
    }

    public void setPageLayoutType(int pageLayoutType) {
        this.pageLayoutType = pageLayoutType;
    }

}
