// Stand-in for OkHttp's HttpLoggingInterceptor (obfuscated k.n0.a; the logging-interceptor jar is not served):
// field b_3 = level; NONE (the only level the app sets) passes requests through.
package k.n0;

import java.io.IOException;

import k.i0;
import k.y;

public final class a implements y {

    public a_2 b_3 = a_2.NONE;

    @Override
    public i0 a(y.a chain) throws IOException {
        return chain.e(chain.request());
    }

    public enum a_2 {
        NONE
    }
}
