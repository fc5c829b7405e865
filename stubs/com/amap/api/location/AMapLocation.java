/*
 * Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (a device service, not
 * served by any Maven repository). One location result: a fix read from the location setting, or a
 * result whose getAMapException() carries a non-zero error code and whose texts are empty.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    private String city = "";
    private String district = "";
    private String road = "";
    private String address = "";
    private String poiId = "";
    private AMapLocException exception = new AMapLocException();

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }

    public String getRoad() {
        return road;
    }

    void setRoad(String road) {
        this.road = road;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public String getPoiId() {
        return poiId;
    }

    void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    void setAMapException(AMapLocException exception) {
        this.exception = exception;
    }
}
