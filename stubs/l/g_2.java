// Stand-in for Okio's BufferedSink (obfuscated l.g): wraps the served okio.BufferedSink; c = write(byte[], int, int).
package l;

import java.io.IOException;

import okio.BufferedSink;

public final class g_2 {

    public final BufferedSink sink;

    public g_2(BufferedSink sink) {
        this.sink = sink;
    }

    public g_2 c(byte[] source, int offset, int byteCount) throws IOException {
        sink.write(source, offset, byteCount);
        return this;
    }
}
