// Stand-in for ExoPlayer 2.11 SimpleExoPlayer (obfuscated g.k.b.b.x0; com.google.android.exoplayer2.SimpleExoPlayer extends it): tracks its state, reports buffering then ready, decodes nothing.
package g.k.b.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * A player that plays nothing. prepare/e(source, ..) keeps the source (getMediaSource().getUri() shows what
 * was prepared) and reports STATE_BUFFERING then STATE_READY to the listeners on the player's looper; see d0.
 * Obfuscated names: e = prepare, n = verifyApplicationThread, k0 = setPlayWhenReady, v0 = getPlayWhenReady,
 * r0 = isPlaying, t0 = stop, f = release; field c = the player core (c.h listener holders, c.I0 = removeListener).
 */
public class x0 extends t {

    public final d0 c;

    public x0(Context context, a0 renderersFactory, g.k.b.b.k1.c trackSelector, y loadControl,
              g.k.b.b.m1.o bandwidthMeter, g.k.b.b.a1.a analyticsCollector, g.k.b.b.n1.f_2 clock, Looper looper) {
        this.c = new d0(looper);
    }

    // ----- obfuscated names

    public void e(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        c.prepare(mediaSource);
    }

    public void n() {
    }

    public void k0(boolean playWhenReady) {
        c.setPlayWhenReady(playWhenReady);
    }

    public boolean v0() {
        return c.getPlayWhenReady();
    }

    public boolean r0() {
        return c.getPlayWhenReady() && c.getPlaybackState() == Player.STATE_READY;
    }

    public void t0(boolean reset) {
        c.stop();
    }

    public void f() {
        c.release();
    }

    // ----- real names

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        e(mediaSource, resetPosition, resetState);
    }

    public void addListener(Player.EventListener listener) {
        c.h.addIfAbsent(new t.a(listener));
    }

    public void removeListener(Player.EventListener listener) {
        c.I0(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        k0(playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return v0();
    }

    /** Nothing plays, so the repeat mode and the position change nothing. */
    public void setRepeatMode(int repeatMode) {
    }

    public void seekTo(int windowIndex, long positionMs) {
    }

    public void stop(boolean reset) {
        t0(reset);
    }

    public void release() {
        f();
    }

    /** The source last given to prepare()/e(), or null; its getUri() is the media that was prepared. */
    public MediaSource getMediaSource() {
        return c.getMediaSource();
    }
}
