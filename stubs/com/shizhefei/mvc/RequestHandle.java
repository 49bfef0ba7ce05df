// Stand-in for MVCHelper's RequestHandle (com.shizhefei.mvc), which no registry serves: a request under
// way, which can be cancelled.
package com.shizhefei.mvc;

public interface RequestHandle {
    void cancle();

    boolean isRunning();
}
