// Stand-in for the Baidu location SDK (com.baidu.location), the device's location: a plain stand-in written from the app's calls.
package com.baidu.location;

/** A location fix; the stand-in knows only its city. */
public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
