// Stand-in for the AMap (Gaode) map SDK's location source: what the map asks for the user's
// position while its my-location layer is on.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
