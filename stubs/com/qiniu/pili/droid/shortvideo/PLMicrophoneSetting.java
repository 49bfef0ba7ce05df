// Stand-in for the Qiniu short-video SDK's PLMicrophoneSetting (the app uses the defaults).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
