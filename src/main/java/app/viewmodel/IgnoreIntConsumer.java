/*
 * Singleton ProgressListener whose onProgress does nothing, for callers that must supply a
 * listener.
 */
package app.viewmodel;

import app.main.ProgressListener;

public final class IgnoreIntConsumer implements ProgressListener {
    public static final IgnoreIntConsumer INSTANCE = new IgnoreIntConsumer();

    private IgnoreIntConsumer() {
    }

    // Progress updates are deliberately ignored.
    @Override
    public final void onProgress(int which) {
    }
}
