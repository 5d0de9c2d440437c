// Stand-in for OkHttp's Request (obfuscated k.e0; the served class is final): its parts as fields b_3 url, c method,
// d headers, e body, f tags, and the 5-argument constructor; turns into the served okhttp3.Request when sent.
package k;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import retrofit2.Invocation;

public final class e0 {

    public final x b_3;
    public final String c;
    public final w d;
    public final h0 e;
    public final Map<Class<?>, Object> f;

    public e0(x url, String method, w headers, h0 body, Map<Class<?>, Object> tags) {
        this.b_3 = url;
        this.c = method;
        this.d = headers;
        this.e = body;
        this.f = tags;
    }

    e0(Request request) {
        this(new x(request.url()), request.method(), new w(request.headers()), h0.of(request.body()), tagsOf(request));
    }

    // The served Request shows its tags only by class; the one tag set on service calls is Retrofit's Invocation.
    private static Map<Class<?>, Object> tagsOf(Request request) {
        Map<Class<?>, Object> tags = new LinkedHashMap<>();
        Invocation invocation = request.tag(Invocation.class);
        if (invocation != null) {
            tags.put(Invocation.class, invocation);
        }
        return tags;
    }

    @SuppressWarnings("unchecked")
    Request toRequest() {
        Request.Builder builder = new Request.Builder()
                .url(b_3.real)
                .method(c, e)
                .headers(d.real);
        for (Map.Entry<Class<?>, Object> tag : f.entrySet()) {
            builder.tag((Class<Object>) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
