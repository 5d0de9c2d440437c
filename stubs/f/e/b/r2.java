// Stand-in for CameraX's VideoCapture audio-encode task (obfuscated name f.e.b.r2). Runs on t2.m: it checks back
// every 10 ms until the recording is stopped (end-of-audio signal o), then stops the recorder and the audio
// encoder and signals the video task (n).
package f.e.b;

public final class r2 implements Runnable {

    static final long POLL_MS = 10;

    private final t2 capture;
    private final t2.g_2 listener;

    public r2(t2 capture, t2.g_2 listener) {
        this.capture = capture;
        this.listener = listener;
    }

    @Override
    public void run() {
        capture.s.set(true);
        if (capture.C && !capture.o.get()) {
            capture.m.postDelayed(this, POLL_MS);
            return;
        }
        capture.o.set(false);
        capture.C = false;
        try {
            capture.A.stop();
        } catch (IllegalStateException e) {
            listener.b(t2.f_2.ENCODER_ERROR, "Audio recorder stop failed!", e);
        }
        try {
            capture.u.stop();
        } catch (IllegalStateException e) {
            listener.b(t2.f_2.ENCODER_ERROR, "Audio encoder stop failed!", e);
        }
        capture.n.set(true);
    }
}
