/*
 * Receives upload progress from FileRequestBody as a whole percent, on the main thread.
 */
package app.main;

public interface ProgressListener {
    void onProgress(int progress);
}
