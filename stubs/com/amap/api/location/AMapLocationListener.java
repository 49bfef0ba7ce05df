// Stand-in for the AMap (Gaode) location SDK's listener for location fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
