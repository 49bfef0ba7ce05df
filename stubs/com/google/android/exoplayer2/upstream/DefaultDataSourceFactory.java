// Stand-in for ExoPlayer's default data source factory: keeps the listener and the HTTP factory it is built with.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {
    private final TransferListener listener;
    private final DataSource.Factory httpFactory;

    /**
     * The context is ignored and no createDataSource exists, unlike ExoPlayer's factory, which
     * builds data sources from these.
     */
    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory httpFactory) {
        this.listener = listener;
        this.httpFactory = httpFactory;
    }
}
