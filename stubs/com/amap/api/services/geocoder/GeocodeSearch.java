// Stand-in for the AMap (Gaode) services SDK's geocoder. There is no geocoding service here, so
// reverse geocoding finds no address: the listener gets a result without one (on the main thread).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    /** Coordinates in the map's own coordinate system. */
    public static final String AMAP = "autonavi";
    private static final int CODE_OK = 1000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) {
            return;
        }
        // The SDK's reply carries the address it found, but here the address is always null, and
        // it still comes with 1000, the SDK's success code.
        final RegeocodeResult result = new RegeocodeResult(query, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onRegeocodeSearched(result, CODE_OK);
            }
        });
    }
}
