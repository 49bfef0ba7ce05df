// Stand-in for the Qiniu (Pili) player SDK's prepared listener.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
