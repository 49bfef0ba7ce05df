// Stand-in for ExoPlayer's default HTTP data source factory: keeps the user agent and listener it is built with.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {
    private final String userAgent;
    private final TransferListener listener;

    /**
     * Nothing reads these, unlike ExoPlayer's factory, which gives them to the HTTP sources it
     * creates.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
