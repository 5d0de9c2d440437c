// Stand-in for PRDownloader OnStartOrResumeListener.
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
