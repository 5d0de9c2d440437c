// Stand-in for PRDownloader com.downloader.request.DownloadRequest (the same as g.h.n.a, which does the download).
package com.downloader.request;

import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;

public class DownloadRequest extends g.h.n.a {

    public DownloadRequest(DownloadRequestBuilder builder) {
        super(builder);
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        return d(listener);
    }
}
