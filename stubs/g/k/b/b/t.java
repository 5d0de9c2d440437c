// Stand-in for ExoPlayer 2.11 BasePlayer (obfuscated g.k.b.b.t) and BasePlayer.ListenerHolder (t.a).
package g.k.b.b;

import com.google.android.exoplayer2.Player;

public abstract class t implements r0 {

    /** Holds one listener; two holders are equal when they hold the same listener. */
    public static final class a {
        public final Player.EventListener a;

        public a(Player.EventListener listener) {
            this.a = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).a == a;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(a);
        }
    }
}
