/*
 * Stand-in for Baidu's location SDK (com.baidu.location.BDLocation), not served by any registry (the vendor SDK is
 * native). Written from the app's calls, with only the members the app uses.
 */
package com.baidu.location;

/**
 * One location result: its type (a fix or the reason there is none) and the address of the fix.
 */
public class BDLocation {
    /** a satellite fix */
    public static final int TypeGpsLocation = 61;
    /** no fix: the device could not locate itself */
    public static final int TypeCriteriaException = 62;
    /** a fix from the network */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String country;
    private final String province;
    private final String city;
    private final String district;

    BDLocation(int locType, String country, String province, String city, String district) {
        this.locType = locType;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
