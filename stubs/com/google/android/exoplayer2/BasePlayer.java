// Stand-in for ExoPlayer 2.11 BasePlayer and BasePlayer.ListenerHolder.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {

    /** Holds one listener; two holders are equal when they hold the same listener. */
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerHolder && ((ListenerHolder) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
