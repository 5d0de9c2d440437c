// Stand-in for PRDownloader com.downloader.request.DownloadRequest. Really downloads over HTTP.
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * start(listener) downloads the URL (through backend.Hosts.map) on a background thread into dirPath/fileName.part,
 * then renames it to dirPath/fileName. On the main looper: the start listener first, then the progress listener at
 * each whole percent (only when the length is known), then onDownloadComplete on success, or onError(error) on any
 * failure (HTTP status outside 2xx, I/O error) - no partial file is left.
 */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener progressListener;
    private final DownloadRequestBuilder builder;

    public DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Returns the download id. */
    public int start(final OnDownloadListener listener) {
        final int id = NEXT_ID.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        final OnStartOrResumeListener startListener = onStartOrResumeListener;
        final OnProgressListener onProgress = progressListener;
        Thread thread = new Thread(() -> run(listener, startListener, onProgress, main), "download-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void run(OnDownloadListener listener, OnStartOrResumeListener startListener, OnProgressListener onProgress, Handler main) {
        if (startListener != null) {
            main.post(startListener::onStartOrResume);
        }
        File dir = new File(builder.dirPath);
        File target = new File(dir, builder.fileName);
        File part = new File(dir, builder.fileName + ".part");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(backend.Hosts.map(builder.url)).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
            final long total = connection.getContentLengthLong();
            long done = 0;
            long lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (onProgress != null && total > 0 && done * 100 / total != lastPercent) {
                        lastPercent = done * 100 / total;
                        final Progress progress = new Progress(done, total);
                        main.post(() -> onProgress.onProgress(progress));
                    }
                }
            }
            if ((target.exists() && !target.delete()) || !part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            // The partial file is deleted on failure, so a later start begins from zero, unlike
            // PRDownloader, which can resume.
            part.delete();
            final Error error = new Error(String.valueOf(e.getMessage()));
            main.post(() -> listener.onError(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
