// Stand-in for ExoPlayer 2.11 SimpleExoPlayer: tracks its state, reports buffering then ready, decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

/**
 * A player that plays nothing. prepare(source, ..) keeps the source (getMediaSource().getUri() shows what was
 * prepared) and reports STATE_BUFFERING then STATE_READY to the listeners on the player's looper; see
 * ExoPlayerImpl.
 */
public class SimpleExoPlayer extends BasePlayer {

    public final ExoPlayerImpl player;

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                           DefaultLoadControl loadControl, DefaultBandwidthMeter bandwidthMeter,
                           AnalyticsCollector analyticsCollector, Clock clock, Looper looper) {
        this.player = new ExoPlayerImpl(looper);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.prepare(mediaSource);
    }

    public void addListener(Player.EventListener listener) {
        player.listeners.addIfAbsent(new ListenerHolder(listener));
    }

    public void removeListener(Player.EventListener listener) {
        player.removeListener(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public boolean isPlaying() {
        return player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
    }

    /** Nothing plays, so the repeat mode and the position change nothing. */
    public void setRepeatMode(int repeatMode) {
    }

    public void seekTo(int windowIndex, long positionMs) {
    }

    public void stop(boolean reset) {
        player.stop();
    }

    public void release() {
        player.release();
    }

    /** The source last given to prepare(), or null; its getUri() is the media that was prepared. */
    public MediaSource getMediaSource() {
        return player.getMediaSource();
    }

    /** Builds a player on the calling thread's looper (the main looper when the thread has none). */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            Clock clock = Clock.DEFAULT;
            return new SimpleExoPlayer(context, new DefaultRenderersFactory(context), new DefaultTrackSelector(context),
                    new DefaultLoadControl(), DefaultBandwidthMeter.getSingletonInstance(context),
                    new AnalyticsCollector(clock), clock, looper);
        }
    }
}
