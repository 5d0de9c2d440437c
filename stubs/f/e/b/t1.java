// Stand-in for CameraX's Preview use case (obfuscated name f.e.b.t1). It shows nothing: when it gets its size it
// makes an empty SurfaceTexture of that size as its output and hands it to the output listener (t1.d_2) on the
// listener's executor (field o).
package f.e.b;

import android.graphics.SurfaceTexture;
import android.util.Size;

import java.util.Map;
import java.util.concurrent.Executor;

public class t1 extends i2 {

    /** mSubscribedPreviewOutputListener */
    public d_2 j;
    /** mLatestPreviewOutput */
    public e_2 k;
    /** mSurfaceDispatched */
    public boolean l;
    /** mOutputUpdateExecutor */
    public Executor o;

    public t1(u1 config) {
        super(config);
    }

    /** OnPreviewOutputUpdateListener */
    public interface d_2 {
        /** onUpdated(output) */
        void a(e_2 output);
    }

    /** PreviewOutput */
    public abstract static class e_2 {
        /** getSurfaceTexture */
        public abstract SurfaceTexture a();

        /** getTextureSize */
        public abstract Size b();

        /** getRotationDegrees */
        public abstract int c();
    }

    /** updateListener's body: listener.onUpdated(output) */
    public static void q(d_2 listener, e_2 output) {
        listener.a(output);
    }

    /** updateConfigAndOutput(config, size): a new output of that size goes to the listener. */
    public void r(u1 config, Size size) {
        f_4 = config;
        SurfaceTexture texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        int rotation;
        try {
            rotation = ((f.e.a.c.g_2) e0.b(d(config))).b(config.s(0));
        } catch (c0 e) {
            rotation = 0;
        }
        e_2 output = new j_2(texture, size, rotation);
        k = output;
        d_2 listener = j;
        if (listener != null && o != null) {
            o.execute(() -> q(listener, output));
        }
    }

    @Override
    public Map<String, Size> m(Map<String, Size> suggestedResolutionMap) {
        Size size = suggestedResolutionMap.get(d(f_4));
        if (size != null) {
            r((u1) f_4, size);
        }
        return suggestedResolutionMap;
    }

    /** enableTorch(torch): the device has no torch. */
    public void p(boolean torch) {
    }
}
