// Stand-in for CameraX's AutoValue_Preview_PreviewOutput (obfuscated name f.e.b.j_2).
package f.e.b;

import android.graphics.SurfaceTexture;
import android.util.Size;

public final class j_2 extends t1.e_2 {

    /** surfaceTexture */
    public final SurfaceTexture a;
    /** textureSize */
    public final Size b;
    /** rotationDegrees */
    public final int c;

    j_2(SurfaceTexture surfaceTexture, Size textureSize, int rotationDegrees) {
        this.a = surfaceTexture;
        this.b = textureSize;
        this.c = rotationDegrees;
    }

    @Override
    public SurfaceTexture a() {
        return a;
    }

    @Override
    public Size b() {
        return b;
    }

    @Override
    public int c() {
        return c;
    }
}
