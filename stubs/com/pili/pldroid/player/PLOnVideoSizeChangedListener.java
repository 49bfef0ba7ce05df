// Stand-in for the Qiniu (Pili) player SDK's video size listener.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
