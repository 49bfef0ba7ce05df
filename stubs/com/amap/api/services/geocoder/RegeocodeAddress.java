// Stand-in for the AMap (Gaode) services SDK's address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Keeps only country, province, city, neighborhood, formatted address and places, unlike the AMap
 * class, which also gives district, township and more.
 */
public class RegeocodeAddress {
    private final String country;
    private final String province;
    private final String city;
    private final String neighborhood;
    private final String formatAddress;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String country, String province, String city, String neighborhood,
                            String formatAddress, List<PoiItem> pois) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.neighborhood = neighborhood;
        this.formatAddress = formatAddress;
        this.pois = pois;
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

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
