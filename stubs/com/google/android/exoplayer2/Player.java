// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.Player (state constants, EventListener, the calls the app makes).
package com.google.android.exoplayer2;

/** The app calls the players by their class (x0 / SimpleExoPlayer), never through this interface. */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /** Receives the player's state; the players here report only state changes. */
    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
