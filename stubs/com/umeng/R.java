// Stand-in for the resource class of the Umeng SDK: a library's resource ids are merged into the
// app's at build time, so its one string the app uses is the app's own app_name.
package com.umeng;

public final class R {
    public static final class string {
        public static final int app_name = com.altalia.main.R.string.app_name;
    }
}
