// Stand-in for ExoPlayer 2.11 com.google.android.exoplayer2.SimpleExoPlayer: the same player as g.k.b.b.x0 (all members live there).
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import g.k.b.b.x0;

public class SimpleExoPlayer extends x0 {

    protected SimpleExoPlayer(Context context, g.k.b.b.a0 renderersFactory, g.k.b.b.k1.c trackSelector,
                              g.k.b.b.y loadControl, g.k.b.b.m1.o bandwidthMeter,
                              g.k.b.b.a1.a analyticsCollector, g.k.b.b.n1.f_2 clock, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, analyticsCollector, clock, looper);
    }

    /** Builds a player on the calling thread's looper (the main looper when the thread has none). */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            g.k.b.b.n1.f_2 clock = g.k.b.b.n1.f_2.a;
            return new SimpleExoPlayer(context, new g.k.b.b.a0(context), new g.k.b.b.k1.c(context),
                    new g.k.b.b.y(), g.k.b.b.m1.o.j(context), new g.k.b.b.a1.a(clock), clock, looper);
        }
    }
}
