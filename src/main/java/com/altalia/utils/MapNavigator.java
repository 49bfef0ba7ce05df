/*
 * Routes taps to screens by creating a new IntentUtils for each call and passing along the
 * relevant fields, and it holds no state. The two location methods read different coordinate
 * pairs, so the method chosen must match the pair the caller filled.
 */
package com.altalia.utils;

import android.content.Context;
import android.view.View;

import com.altalia.response.bean.AuthorData;
import com.umeng.message.entity.UMessage;

/**
 * Where a tap leads: a push notification's custom action to its page, a location to the map
 * navigation choice, an author to the user page, a tapped image to the image viewer.
 */
public class MapNavigator {

    /** A push notification's custom action, opened like any push. */
    public void navigate(Context context, UMessage msg) {
        new IntentUtils().jumpPushPage(context, msg.custom);
    }

    public void navigate(LocationInfo info) {
        // Reads only latitude and longitude; a LocationInfo filled through lat and lon passes null
        // coordinates here.
        new IntentUtils().jumpNavApp(info.latitude, info.longitude, info.address);
    }

    public void openLocation(LocationInfo info) {
        // Reads the lat and lon pair instead of latitude and longitude.
        new IntentUtils().jumpNavApp(info.lat, info.lon, info.address);
    }

    public void openUserPage(View view, AuthorData author) {
        new IntentUtils().jumpUserDetailsPage(view, author);
    }

    /** The view carries its images and index in its tags, as the image viewer reads them. */
    public void previewImages(View view) {
        new IntentUtils().jumpImagesViewerPage(view);
    }

    public void showImages(View view) {
        // showImages and handleClick both forward to previewImages.
        previewImages(view);
    }

    public void handleClick(View view) {
        previewImages(view);
    }

    /** A place; callers fill either latitude/longitude or lat/lon. */
    public static class LocationInfo {
        public String latitude;
        public String longitude;
        public String lat;
        public String lon;
        public String address;
    }
}
