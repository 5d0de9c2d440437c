package app.main;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {
        public File file;
        public ProgressListener progressListener;

        public FileRequestBody(File file, ProgressListener progressListener) {
            this.file = file;
            this.progressListener = progressListener;
        }

        @Override
        public long contentLength() {
            // The length is read again in writeTo, so the declared length and the progress total
            // match only while the file does not change.
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("video/*");
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long fileLength = file.length();
            byte[] buffer = new byte[2048];
            try (FileInputStream fis = new FileInputStream(file)) {
                long uploaded = 0;
                Handler handler = new Handler(Looper.getMainLooper());
                int read;
                while ((read = fis.read(buffer)) != -1) {
                    uploaded += read;
                    sink.write(buffer, 0, read);
                    handler.post(new ProgressRunnable(uploaded, fileLength));
                }
            }
        }

        public class ProgressRunnable implements Runnable {
            public long uploaded;
            public long total;

            public ProgressRunnable(long uploaded, long total) {
                this.uploaded = uploaded;
                this.total = total;
            }

            @Override
            public void run() {
                try {
                    // Integer arithmetic, e.g. 1024 of 4096 bytes gives 102400 / 4096 = 25.
                    int progress = (int) (uploaded * 100 / total);

                    // A final 100 is never passed on, so completion does not arrive through this
                    // listener.
                    if (progress != 100) {
                        progressListener.onProgress(progress);
                    }
                } catch (ArithmeticException e) {
                    e.printStackTrace();
                }
            }
        }
    }
