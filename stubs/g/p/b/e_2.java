// Stand-in for Transcoder TranscoderOptions (obfuscated g.p.b.e_2) and its Builder (e_2.b); b() = transcode, which copies or joins files (decodes nothing).
package g.p.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class e_2 {

    private e_2() {
    }

    /**
     * Builder: b_3 = audio data sources, c_3 = video data sources, g_3 = video track strategy, d = listener,
     * a(type, path) = addDataSource(type, path), b() = transcode().
     * transcode runs on a background thread: the output file is the video sources' files copied one after another
     * (the audio sources' files when there is no video source); the strategy changes nothing. On the main looper
     * the listener gets d(progress) (0, then after each file) and c(0), or a(error) after the partial output is deleted.
     */
    public static final class b {

        public final List<g.p.b.k.e_2> b_3 = new ArrayList<>();
        public final List<g.p.b.k.e_2> c_3 = new ArrayList<>();
        public g.p.b.l.b g_3;
        public d_2 d;
        private final String outPath;

        b(String outPath) {
            this.outPath = outPath;
        }

        public b a(g.p.b.f.e_2 type, String path) {
            g.p.b.k.e_2 source = new g.p.b.k.e_2(path);
            if (type == g.p.b.f.e_2.VIDEO) {
                c_3.add(source);
            } else {
                b_3.add(source);
            }
            return this;
        }

        public Future<Void> b() {
            final List<g.p.b.k.e_2> sources = new ArrayList<>(c_3.isEmpty() ? b_3 : c_3);
            final d_2 listener = d;
            final Handler main = new Handler(Looper.getMainLooper());
            FutureTask<Void> task = new FutureTask<>(() -> {
                run(sources, listener, main);
                return null;
            });
            Thread thread = new Thread(task, "transcoder");
            thread.setDaemon(true);
            thread.start();
            return task;
        }

        private void run(List<g.p.b.k.e_2> sources, d_2 listener, Handler main) {
            File out = new File(outPath);
            try {
                if (sources.isEmpty()) {
                    throw new IOException("No data sources");
                }
                long total = 0;
                for (g.p.b.k.e_2 source : sources) {
                    File file = new File(source.getPath());
                    if (!file.isFile()) {
                        throw new IOException("Missing input " + source.getPath());
                    }
                    total += file.length();
                }
                main.post(() -> listener.d(0.0));
                long written = 0;
                byte[] buffer = new byte[64 * 1024];
                try (OutputStream os = new FileOutputStream(out)) {
                    for (g.p.b.k.e_2 source : sources) {
                        try (InputStream in = new FileInputStream(source.getPath())) {
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                os.write(buffer, 0, read);
                                written += read;
                            }
                        }
                        final double progress = total == 0 ? 1.0 : (double) written / total;
                        main.post(() -> listener.d(progress));
                    }
                }
                main.post(() -> listener.c(0));
            } catch (IOException e) {
                out.delete();
                main.post(() -> listener.a(e));
            }
        }
    }
}
