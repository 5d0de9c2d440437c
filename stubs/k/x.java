// Stand-in for OkHttp's HttpUrl (obfuscated k.x; the served class is final): wraps the served okhttp3.HttpUrl.
package k;

import okhttp3.HttpUrl;

public final class x {

    final HttpUrl real;

    x(HttpUrl real) {
        this.real = real;
    }
}
