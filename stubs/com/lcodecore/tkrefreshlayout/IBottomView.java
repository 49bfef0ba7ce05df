// Stand-in for tkrefreshlayout's IBottomView (com.lcodecore), which no registry serves: the load-more
// footer a TwinklingRefreshLayout shows under its content and tells of the pull-up gesture.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
