/*
 * Holds configuration values: a nested data object of URL strings plus one label string, exposed
 * through getters only. Both classes are Serializable so the object can be placed in an Intent or
 * Bundle. There are no setters, so values only arrive through field-level reflection; any field
 * that is absent stays null.
 */
package com.altalia.eb.bean;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    /**
     * Null until filled, so callers of getData must check it before reading any URL.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it serializes without a reference to an outer ConfigBean; it must stay
     * Serializable because serializing ConfigBean includes it.
     */
    public static class DataBean implements Serializable {
        /**
         * The one field named as a label; the rest are named as URLs.
         */
        private String rvSecondPriceTelLabel;
        private String afsUrl;
        private String secondHomeUrl;
        private String rentalUrl;
        private String agreementUrl;
        private String privacyUrl;
        private String standardUrl;
        private String signInUrl;
        private String integralStoreUrl;
        private String integralUrl;
        private String rvAuthUrl;

        public String getRvSecondPriceTelLabel() {
            return rvSecondPriceTelLabel;
        }

        public String getAfsUrl() {
            return afsUrl;
        }

        public String getSecondHomeUrl() {
            return secondHomeUrl;
        }

        public String getRentalUrl() {
            return rentalUrl;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public String getStandardUrl() {
            return standardUrl;
        }

        public String getSignInUrl() {
            return signInUrl;
        }

        public String getIntegralStoreUrl() {
            return integralStoreUrl;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public String getRvAuthUrl() {
            return rvAuthUrl;
        }
    }
}
