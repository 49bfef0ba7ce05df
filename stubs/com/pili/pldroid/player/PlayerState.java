// Stand-in for the Qiniu (Pili) player SDK's player states.
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR, DESTROYED
}
