// Stand-in for PRDownloader com.downloader.request.DownloadRequestBuilder (the same as g.h.n.d_2).
package com.downloader.request;

public class DownloadRequestBuilder extends g.h.n.d_2 {

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        super(url, dirPath, fileName);
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
