// Stand-in for ExoPlayer's data source and its factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /**
     * No createDataSource here, unlike ExoPlayer's factory.
     */
    interface Factory {
    }
}
