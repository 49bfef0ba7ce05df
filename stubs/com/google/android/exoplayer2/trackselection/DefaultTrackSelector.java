// Stand-in for ExoPlayer's track selector (the app only holds a reference to one).
package com.google.android.exoplayer2.trackselection;

/**
 * Empty here, unlike ExoPlayer's selector, which picks the tracks each renderer plays.
 */
public class DefaultTrackSelector {
}
