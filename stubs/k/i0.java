// Stand-in for OkHttp's Response (obfuscated k.i0; the served class is final): wraps the served okhttp3.Response.
package k;

import okhttp3.Response;

public final class i0 {

    final Response real;

    i0(Response real) {
        this.real = real;
    }
}
