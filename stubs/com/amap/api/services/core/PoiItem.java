// Stand-in for the AMap (Gaode) services SDK's place (point of interest) found by a search.
package com.amap.api.services.core;

/**
 * Fixes all nine values in one constructor and offers no setters, unlike the AMap class, whose
 * constructor takes an id, point, title and snippet.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String typeCode;
    private final String typeDes;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String businessArea;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String typeCode, String typeDes,
                   String provinceName, String cityName, String adName, String businessArea) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.typeCode = typeCode;
        this.typeDes = typeDes;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.businessArea = businessArea;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getBusinessArea() {
        return businessArea;
    }
}
