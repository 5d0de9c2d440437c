// Stand-in for PRDownloader com.downloader.Error (the same as g.h.a).
package com.downloader;

public class Error extends g.h.a {

    public Error(String message) {
        super(message);
    }
}
