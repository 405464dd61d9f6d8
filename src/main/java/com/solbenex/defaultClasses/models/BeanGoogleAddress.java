/*
 * Mutable holder for one resolved address: street text, city, state, country, country code, postal
 * code, a known name, and latitude/longitude. Only city and state can be read back through
 * getters; every field appears in toString.
 */
package com.solbenex.defaultClasses.models;

public class BeanGoogleAddress {

    private String address;
    private String city;
    private String state;
    private String country;
    private String countryCode;
    private String postalCode;
    private String knownName;
    /**
     * Coordinates default to 0.0 when never set, so an unset location reads as lat=0.0, lng=0.0
     * rather than as missing.
     */
    private double lat;
    private double lng;

    public String getCity() {
        return city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setKnownName(String knownName) {
        this.knownName = knownName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null, for example "city='null'", and coordinates
        // print as plain doubles.
        return "BeanGoogleAddress{" +
                "address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", knownName='" + knownName + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
