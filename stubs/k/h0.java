// Stand-in for OkHttp's RequestBody (obfuscated k.h0): a served okhttp3.RequestBody whose subclasses write through
// the obfuscated sink l.g_2 (writeTo(l.g_2)); create(...) builds the served bodies.
package k;

import java.io.File;
import java.io.IOException;

import l.g_2;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public abstract class h0 extends RequestBody {

    public abstract void writeTo(g_2 sink) throws IOException;

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        writeTo(new g_2(sink));
    }

    public static h0 create(MediaType contentType, String content) {
        return of(RequestBody.create(contentType, content));
    }

    public static h0 create(MediaType contentType, File file) {
        return of(RequestBody.create(contentType, file));
    }

    /** The given served body as an h0 (null stays null). */
    static h0 of(RequestBody body) {
        if (body == null || body instanceof h0) {
            return (h0) body;
        }
        return new h0() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(g_2 sink) throws IOException {
                body.writeTo(sink.sink);
            }
        };
    }
}
