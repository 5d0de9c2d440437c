// Stand-in for OkHttp's Headers (obfuscated k.w; the served class is final): wraps the served okhttp3.Headers;
// f() = newBuilder(), w.a.c() = build().
package k;

import okhttp3.Headers;

public final class w {

    final Headers real;

    w(Headers real) {
        this.real = real;
    }

    public a f() {
        return new a(real.newBuilder());
    }

    public static final class a {

        private final Headers.Builder real;

        a(Headers.Builder real) {
            this.real = real;
        }

        public w c() {
            return new w(real.build());
        }
    }
}
