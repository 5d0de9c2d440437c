// Stand-in for OkHttp's HttpLoggingInterceptor (obfuscated k.n0.a; the logging-interceptor jar is not served):
// field b_3 = level; NONE passes requests through, BASIC logs each request line.
package k.n0;

import java.io.IOException;

import android.util.Log;

import k.e0;
import k.i0;
import k.y;

public final class a implements y {

    public a_2 b_3 = a_2.NONE;

    @Override
    public i0 a(y.a chain) throws IOException {
        e0 request = chain.request();
        if (b_3 != a_2.NONE) {
            Log.d("OkHttp", "--> " + request.c + " " + request.b_3);
        }
        return chain.e(request);
    }

    public enum a_2 {
        NONE,
        BASIC
    }
}
