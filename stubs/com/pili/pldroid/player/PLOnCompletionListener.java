// Stand-in for the Qiniu (Pili) player SDK's completion listener.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
