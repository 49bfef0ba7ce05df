// Stand-in for the Qiniu short-video SDK's upload settings (the app uses the defaults).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
