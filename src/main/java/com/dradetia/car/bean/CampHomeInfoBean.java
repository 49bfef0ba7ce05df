/*
 * Read-only response model: one object holds the camp list, the default vehicle wrapper and the
 * weather, and the nested classes carry the details. Each of the three may be null when absent.
 * Every value stays as the received string except CampOneBean.type, and the two price checks are
 * the only logic.
 */
package com.dradetia.car.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Camp tab home: the weather where the user is, nearby camps and the user's default verified vehicle.
 */
public class CampHomeInfoBean implements Serializable {

    private List<CampOneBean> camp_list;
    private DeaultRvauth deault_rvauth;
    private Weather weather;

    public List<CampOneBean> getCamp_list() {
        return camp_list;
    }

    public DeaultRvauth getDeault_rvauth() {
        return deault_rvauth;
    }

    public Weather getWeather() {
        return weather;
    }

    public static class Weather implements Serializable {
        private String temperature;
        private String weather;
        private String icon;

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class CampOneBean implements Serializable {
        private String id;
        private String uuid;
        private String name;
        private String imgcover;
        /**
         * score, distance and price are strings, so no number parsing happens here. price also
         * carries the marker values that isFree and isUnKnow test.
         */
        private String score;
        private String distance;
        private String price;
        /**
         * The only numeric field in this class; it reads as 0 when never set.
         */
        private int type;
        private String scale;

        public String getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getImgcover() {
            return imgcover;
        }

        public String getScore() {
            return score;
        }

        public String getDistance() {
            return distance;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public String getScale() {
            return scale;
        }

        /**
         * A price of "-1" marks a free camp.
         */
        public boolean isFree() {
            // The literal comes first, so a null price gives false instead of throwing. A price of
            // "120" is neither free nor unknown.
            return "-1".equals(price);
        }

        /**
         * A price of "-2" marks a camp whose price is not known.
         */
        public boolean isUnKnow() {
            return "-2".equals(price);
        }
    }

    public static class DeaultRvauth implements Serializable {
        /**
         * default is a reserved word in Java, so the field is named default1 and this annotation
         * maps the JSON key default onto it.
         */
        @SerializedName("default")
        private Default default1;

        public Default getDefault1() {
            return default1;
        }

        public static class Default implements Serializable {
            private String car_photo;
            private String plate_number;
            private String rv_type_name;

            public String getCar_photo() {
                return car_photo;
            }

            public String getPlate_number() {
                return plate_number;
            }

            public String getRv_type_name() {
                return rv_type_name;
            }
        }
    }
}
