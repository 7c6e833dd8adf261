// Stand-in for the Baidu location SDK (com.baidu.location), the device's location: a plain stand-in written from the app's calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
