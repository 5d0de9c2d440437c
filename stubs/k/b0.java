// Stand-in for OkHttp's OkHttpClient (obfuscated k.b0): a served okhttp3.OkHttpClient (so Retrofit takes it) whose
// calls go through a client built from the obfuscated Builder k.b0.a (interceptors c_3, network interceptors d,
// timeouts r/s_2/t_2 in ms: connect/read/write).
package k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class b0 extends OkHttpClient {

    // Shared so every client built here uses one connection pool and dispatcher.
    private static final OkHttpClient BASE = new OkHttpClient();

    private final OkHttpClient client;

    public b0(a builder) {
        OkHttpClient.Builder real = BASE.newBuilder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s_2, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t_2, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.c_3) {
            real.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : builder.d) {
            real.addNetworkInterceptor(interceptor);
        }
        client = real.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    public static final class a {

        public final List<Interceptor> c_3 = new ArrayList<>();
        public final List<Interceptor> d = new ArrayList<>();
        public int r = 10_000;
        public int s_2 = 10_000;
        public int t_2 = 10_000;
    }
}
