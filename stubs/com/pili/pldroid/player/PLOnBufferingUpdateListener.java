// Stand-in for the Qiniu (Pili) player SDK's buffering listener.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
