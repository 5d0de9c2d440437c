// Stand-in for OkHttp's Interceptor (obfuscated k.y): a served okhttp3.Interceptor whose intercept calls
// a(k.y.a chain); y.a is the obfuscated Chain (request(), e(request) = proceed).
package k;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface y extends Interceptor {

    i0 a(a chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new a(chain)).real;
    }

    final class a {

        private final Interceptor.Chain chain;

        a(Interceptor.Chain chain) {
            this.chain = chain;
        }

        public e0 request() {
            return new e0(chain.request());
        }

        public i0 e(e0 request) throws IOException {
            return new i0(chain.proceed(request.toRequest()));
        }
    }
}
