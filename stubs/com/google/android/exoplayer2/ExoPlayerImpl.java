// Stand-in for ExoPlayer 2.11 ExoPlayerImpl: the player's state and listeners. Decodes nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * prepare() moves to STATE_BUFFERING, then (one looper message later) to STATE_READY. Every change of
 * (playWhenReady, playbackState) is reported to the listeners by a message posted to the player's looper;
 * a message reports the values current when it runs and only when they differ from the last reported pair.
 * release() drops all pending messages and reports nothing more.
 */
public class ExoPlayerImpl {

    /** The listener holders (BasePlayer.ListenerHolder). */
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();

    private final Handler handler;
    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private MediaSource mediaSource;
    private boolean released;
    private int generation;
    private boolean reported;
    private boolean reportedPlayWhenReady;
    private int reportedState;

    ExoPlayerImpl(Looper looper) {
        handler = new Handler(looper);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(new BasePlayer.ListenerHolder(listener));
    }

    void prepare(MediaSource source) {
        if (released) {
            return;
        }
        mediaSource = source;
        final int prepared = ++generation;
        playbackState = Player.STATE_BUFFERING;
        postReport();
        handler.post(() -> {
            if (!released && generation == prepared) {
                playbackState = Player.STATE_READY;
                report();
            }
        });
    }

    void setPlayWhenReady(boolean value) {
        playWhenReady = value;
        postReport();
    }

    boolean getPlayWhenReady() {
        return playWhenReady;
    }

    int getPlaybackState() {
        return playbackState;
    }

    void stop() {
        generation++;
        playbackState = Player.STATE_IDLE;
        postReport();
    }

    void release() {
        released = true;
        generation++;
        playbackState = Player.STATE_IDLE;
        handler.removeCallbacksAndMessages(null);
    }

    MediaSource getMediaSource() {
        return mediaSource;
    }

    private void postReport() {
        if (!released) {
            handler.post(this::report);
        }
    }

    private void report() {
        if (released || (reported && reportedPlayWhenReady == playWhenReady && reportedState == playbackState)) {
            return;
        }
        reported = true;
        reportedPlayWhenReady = playWhenReady;
        reportedState = playbackState;
        for (BasePlayer.ListenerHolder holder : listeners) {
            holder.listener.onPlayerStateChanged(reportedPlayWhenReady, reportedState);
        }
    }
}
