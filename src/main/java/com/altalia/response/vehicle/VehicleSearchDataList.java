/*
 * Holds the three result lists of a vehicle search, for brands, series and models, all typed as
 * the same VehicleSearchData and read and written through plain accessors.
 */
package com.altalia.response.vehicle;

import java.util.ArrayList;

public class VehicleSearchDataList {

    /**
     * Each list stays null until its setter is called because no empty default is created, so
     * callers must check for null before iterating.
     */
    private ArrayList<VehicleSearchData> barandlist;
    private ArrayList<VehicleSearchData> serieslist;
    private ArrayList<VehicleSearchData> modellist;

    public ArrayList<VehicleSearchData> getBarandlist() {
        return barandlist;
    }

    public void setBarandlist(ArrayList<VehicleSearchData> barandlist) {
        this.barandlist = barandlist;
    }

    public ArrayList<VehicleSearchData> getSerieslist() {
        return serieslist;
    }

    public void setSerieslist(ArrayList<VehicleSearchData> serieslist) {
        this.serieslist = serieslist;
    }

    public ArrayList<VehicleSearchData> getModellist() {
        return modellist;
    }

    public void setModellist(ArrayList<VehicleSearchData> modellist) {
        this.modellist = modellist;
    }
}
