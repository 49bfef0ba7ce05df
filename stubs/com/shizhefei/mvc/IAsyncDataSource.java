// Stand-in for MVCHelper's IAsyncDataSource (com.shizhefei.mvc), which no registry serves: a paged data
// source that loads the first page (refresh) or the next one (loadMore) and sends it to a sender.
package com.shizhefei.mvc;

public interface IAsyncDataSource<DATA> {
    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    boolean hasMore();
}
