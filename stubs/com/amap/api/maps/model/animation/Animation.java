// Stand-in for the AMap (Gaode) map SDK's marker animation base.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
