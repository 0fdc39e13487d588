/*
 * Stand-in for the geekandroid map library's location value (com.geekandroid.sdk.maplibrary.Location)
 * [MAP]: latitude, longitude (the library spells the getter getLontitude), address and city.
 */
package com.geekandroid.sdk.maplibrary;

public class Location {

    private double latitude;
    private double lontitude;
    private String address;
    private String city;

    public Location() {
    }

    public Location(double latitude, double lontitude, String address, String city) {
        this.latitude = latitude;
        this.lontitude = lontitude;
        this.address = address;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
