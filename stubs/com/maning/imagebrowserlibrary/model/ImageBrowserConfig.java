// Stand-in for MNImageBrowser's ImageBrowserConfig (com.maning.imagebrowserlibrary), which no registry
// serves: the page transition, indicator and orientation choices of the browser.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    /**
     * This stub has one value here, while the library offers several page transitions.
     */
    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
