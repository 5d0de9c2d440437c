// Stand-in for PRDownloader com.downloader.OnDownloadListener (the same as g.h.b: a() calls onDownloadComplete, b(e) calls onError).
package com.downloader;

public interface OnDownloadListener extends g.h.b {

    void onDownloadComplete();

    void onError(Error error);

    @Override
    default void a() {
        onDownloadComplete();
    }

    @Override
    default void b(g.h.a error) {
        onError((Error) error);
    }
}
