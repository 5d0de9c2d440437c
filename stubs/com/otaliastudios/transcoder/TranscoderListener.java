// Stand-in for Transcoder TranscoderListener.
package com.otaliastudios.transcoder;

public interface TranscoderListener {

    void onTranscodeProgress(double progress);

    void onTranscodeCompleted(int successCode);

    void onTranscodeFailed(Throwable exception);

    void onTranscodeCanceled();
}
