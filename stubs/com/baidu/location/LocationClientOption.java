// Stand-in for the Baidu location SDK (com.baidu.location), the device's location: a plain stand-in written from the app's calls.
package com.baidu.location;

/** Location request settings; the stand-in's fix is the same whatever they say. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String coorType) { }
    public void setScanSpan(int ms) { }
    public void setOpenGps(boolean open) { }
    public void setLocationNotify(boolean notify) { }
    public void setIsNeedAddress(boolean need) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void SetIgnoreCacheException(boolean ignore) { }
    public void setWifiCacheTimeOut(int ms) { }
    public void setEnableSimulateGps(boolean enable) { }
    public void setNeedNewVersionRgc(boolean need) { }
}
