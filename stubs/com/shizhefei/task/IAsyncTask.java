// Stand-in for MVCHelper's IAsyncTask (com.shizhefei.task), which no registry serves: a one-off load
// that sends its result to a sender.
package com.shizhefei.task;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

public interface IAsyncTask<DATA> {
    RequestHandle execute(ResponseSender<DATA> sender) throws Exception;
}
