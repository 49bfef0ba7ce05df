// Stand-in for the Qiniu short-video SDK's PLCameraSetting (the app uses the defaults).
package com.qiniu.pili.droid.shortvideo;

/**
 * This class is empty in this stub, unlike the SDK class, which holds camera preview settings.
 */
public class PLCameraSetting {
}
