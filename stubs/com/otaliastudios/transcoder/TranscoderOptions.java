// Stand-in for Transcoder TranscoderOptions and its Builder; transcode copies or joins files (decodes nothing).
package com.otaliastudios.transcoder;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.transcoder.engine.TrackType;
import com.otaliastudios.transcoder.source.FilePathDataSource;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;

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

public final class TranscoderOptions {

    private TranscoderOptions() {
    }

    /**
     * transcode runs on a background thread: the output file is the video sources' files copied one after another
     * (the audio sources' files when there is no video source); the strategy changes nothing. On the main looper
     * the listener gets onTranscodeProgress (0, then after each file) and onTranscodeCompleted(0), or
     * onTranscodeFailed after the partial output is deleted.
     */
    public static final class Builder {

        private final List<FilePathDataSource> audioDataSources = new ArrayList<>();
        private final List<FilePathDataSource> videoDataSources = new ArrayList<>();
        private DefaultVideoStrategy videoTrackStrategy;
        private TranscoderListener listener;
        private final String outPath;

        Builder(String outPath) {
            this.outPath = outPath;
        }

        /** A source of both the audio and the video track. */
        public Builder addDataSource(FilePathDataSource source) {
            audioDataSources.add(source);
            videoDataSources.add(source);
            return this;
        }

        public Builder setVideoTrackStrategy(DefaultVideoStrategy strategy) {
            videoTrackStrategy = strategy;
            return this;
        }

        public Builder setListener(TranscoderListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder addDataSource(TrackType type, String path) {
            FilePathDataSource source = new FilePathDataSource(path);
            if (type == TrackType.VIDEO) {
                videoDataSources.add(source);
            } else {
                audioDataSources.add(source);
            }
            return this;
        }

        /**
         * The library refuses to build without a listener; here a null listener fails only later
         * on the main thread, when the first post runs. Cancelling the returned Future neither
         * stops the copy nor leads to onTranscodeCanceled, unlike the library.
         */
        public Future<Void> transcode() {
            final List<FilePathDataSource> sources = new ArrayList<>(videoDataSources.isEmpty() ? audioDataSources : videoDataSources);
            final TranscoderListener listener = this.listener;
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

        private void run(List<FilePathDataSource> sources, TranscoderListener listener, Handler main) {
            File out = new File(outPath);
            try {
                if (sources.isEmpty()) {
                    throw new IOException("No data sources");
                }
                long total = 0;
                for (FilePathDataSource source : sources) {
                    File file = new File(source.getPath());
                    if (!file.isFile()) {
                        throw new IOException("Missing input " + source.getPath());
                    }
                    total += file.length();
                }
                main.post(() -> listener.onTranscodeProgress(0.0));
                long written = 0;
                byte[] buffer = new byte[64 * 1024];
                try (OutputStream os = new FileOutputStream(out)) {
                    for (FilePathDataSource source : sources) {
                        try (InputStream in = new FileInputStream(source.getPath())) {
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                os.write(buffer, 0, read);
                                written += read;
                            }
                        }
                        final double progress = total == 0 ? 1.0 : (double) written / total;
                        main.post(() -> listener.onTranscodeProgress(progress));
                    }
                }
                // Always 0 here; the library also has a success code for output that needed no
                // transcoding.
                main.post(() -> listener.onTranscodeCompleted(0));
            } catch (IOException e) {
                out.delete();
                main.post(() -> listener.onTranscodeFailed(e));
            }
        }
    }
}
