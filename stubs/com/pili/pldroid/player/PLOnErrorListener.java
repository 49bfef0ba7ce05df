// Stand-in for the Qiniu (Pili) player SDK's error listener.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
