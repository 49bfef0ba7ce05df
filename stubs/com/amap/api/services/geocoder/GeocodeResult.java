// Stand-in for the AMap (Gaode) services SDK's geocoding (address to point) result; the app asks for none.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
