// Stand-in for MVCHelper's ResponseSender (com.shizhefei.mvc), which no registry serves: where a data
// source sends its result or its error.
package com.shizhefei.mvc;

public interface ResponseSender<DATA> {
    void sendData(DATA data);

    void sendError(Exception exception);
}
