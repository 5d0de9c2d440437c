// Stand-in for ExoPlayer 2.11 Player (obfuscated g.k.b.b.r0) and its EventListener (r0.a); the real-named Player is its parent.
package g.k.b.b;

import com.google.android.exoplayer2.Player;

public interface r0 extends Player {

    /**
     * Player.EventListener under its obfuscated names. The players report state through
     * onPlayerStateChanged, which here calls f(playWhenReady, playbackState); the others are no-ops.
     */
    interface a extends Player.EventListener {

        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            f(playWhenReady, playbackState);
        }

        /** onPlayerStateChanged */
        default void f(boolean playWhenReady, int playbackState) {
        }

        /** onTracksChanged */
        default void A(g.k.b.b.i1.c0 trackGroups, g.k.b.b.k1.h_2 trackSelections) {
        }

        /** onTimelineChanged */
        default void s(y0 timeline, int reason) {
        }

        /** onPlayerError */
        default void F(o0 error) {
        }

        /** onPlaybackParametersChanged */
        default void o(b0 playbackParameters) {
        }

        /** onSeekProcessed */
        default void c() {
        }

        /** onShuffleModeEnabledChanged */
        default void J(boolean shuffleModeEnabled) {
        }

        /** onLoadingChanged / onIsPlayingChanged */
        default void g(boolean isLoading) {
        }

        default void D(boolean isPlaying) {
        }

        /** onPlaybackSuppressionReasonChanged / onRepeatModeChanged / onPositionDiscontinuity */
        default void n(int value) {
        }

        default void i(int repeatMode) {
        }

        default void e(int reason) {
        }
    }
}
