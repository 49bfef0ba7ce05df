// Stand-in for the Qiniu short-video SDK's video encoding settings (the app uses the defaults).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    public PLVideoEncodeSetting(Context context) {
    }
}
