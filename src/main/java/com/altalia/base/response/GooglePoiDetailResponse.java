/*
 * Mirrors a nested reply in which the coordinates sit at result.geometry.location. A reader walks
 * getResult, getGeometry and getLocation, checking each for null, before reading lat and lng.
 * status is a plain string compared by the caller.
 */
package com.altalia.base.response;

import java.io.Serializable;

/**
 * Reply of the place-details lookup: status ("OK" when found) and the place's location.
 */
public class GooglePoiDetailResponse implements Serializable {

    private String status;
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private Geometry geometry;

        public Geometry getGeometry() {
            return geometry;
        }
    }

    public static class Geometry implements Serializable {
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location implements Serializable {
        /**
         * These are primitive doubles, so a missing field reads as 0.0 rather than null. A
         * location at 0,0 cannot be told apart from an absent one.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
