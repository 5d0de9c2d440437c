// Stand-in for CameraX's VideoCapture video-encode task (obfuscated name f.e.b.s2). Runs on t2.k: it checks back
// every 10 ms until the audio task signals the end of the video stream (n), then stops the video encoder, closes
// the muxer, writes a small placeholder MP4 (an ftyp box) to the file, sets up fresh encoders, marks the capture
// idle (p) and reports the file as saved.
package f.e.b;

import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class s2 implements Runnable {

    /** A lone MP4 "ftyp" box (isom, compatible isom/mp42). */
    static final byte[] PLACEHOLDER = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    private final t2 capture;
    private final t2.g_2 listener;
    private final File file;

    public s2(t2 capture, t2.g_2 listener, File file) {
        this.capture = capture;
        this.listener = listener;
        this.file = file;
    }

    @Override
    public void run() {
        capture.r.set(true);
        if (!capture.n.get()) {
            capture.k.postDelayed(this, r2.POLL_MS);
            return;
        }
        capture.n.set(false);
        try {
            capture.t.stop();
        } catch (IllegalStateException e) {
            listener.b(t2.f_2.ENCODER_ERROR, "Video encoder stop failed!", e);
        }
        String cameraId = i2.d(capture.f_4);
        IOException writeError = null;
        synchronized (capture.i) {
            MediaMuxer muxer = capture.v;
            capture.v = null;
            if (muxer != null) {
                try {
                    Size size = capture.c(cameraId);
                    muxer.addTrack(MediaFormat.createVideoFormat(t2.VIDEO_MIME_TYPE,
                            size != null ? size.getWidth() : 1280, size != null ? size.getHeight() : 720));
                    muxer.start();
                    muxer.stop();
                } catch (IllegalStateException e) {
                    listener.b(t2.f_2.MUXER_ERROR, "Muxer stop failed!", e);
                }
                muxer.release();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(PLACEHOLDER);
            } catch (IOException e) {
                writeError = e;
            }
        }
        // New encoders for the next recording (none if the use case was unbound meanwhile).
        capture.p(capture.c(cameraId));
        capture.j();
        capture.p.set(true);
        if (writeError == null) {
            listener.a(file);
        } else {
            listener.b(t2.f_2.MUXER_ERROR, "Unable to write the video file", writeError);
        }
    }
}
