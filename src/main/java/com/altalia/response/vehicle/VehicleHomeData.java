/*
 * Home-screen payload: a top url, a brand item record, a recommended brand list, two series lists
 * and a config record holding price and level lists. Each field is private, with a getter and
 * setter that store and return references unchanged. All fields start null.
 */
package com.altalia.response.vehicle;

import java.util.List;

public class VehicleHomeData {
    private String top_url;
    /**
     * Despite its name, brandlist holds one VehicleBrandItemData rather than a list.
     */
    private VehicleBrandItemData brandlist;
    private List<VehicleBrandItemValue> recommendlist;
    /**
     * serieslist and rvlist share the element type VehicleSeriesData; only the field they sit in
     * separates them.
     */
    private List<VehicleSeriesData> serieslist;
    private VehicleConfigData conflist;
    private List<VehicleSeriesData> rvlist;

    public List<VehicleSeriesData> getRvlist() {
        return rvlist;
    }

    public void setRvlist(List<VehicleSeriesData> rvlist) {
        this.rvlist = rvlist;
    }

    public String getTop_url() {
        return top_url;
    }

    public void setTop_url(String top_url) {
        this.top_url = top_url;
    }

    public VehicleBrandItemData getBrandlist() {
        return brandlist;
    }

    public void setBrandlist(VehicleBrandItemData brandlist) {
        this.brandlist = brandlist;
    }

    public List<VehicleBrandItemValue> getRecommendlist() {
        return recommendlist;
    }

    public void setRecommendlist(List<VehicleBrandItemValue> recommendlist) {
        this.recommendlist = recommendlist;
    }

    public List<VehicleSeriesData> getSerieslist() {
        return serieslist;
    }

    public void setSerieslist(List<VehicleSeriesData> serieslist) {
        this.serieslist = serieslist;
    }

    public VehicleConfigData getConflist() {
        return conflist;
    }

    public void setConflist(VehicleConfigData conflist) {
        this.conflist = conflist;
    }
}
