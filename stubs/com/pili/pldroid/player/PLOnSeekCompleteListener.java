// Stand-in for the Qiniu (Pili) player SDK's seek-complete listener.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
