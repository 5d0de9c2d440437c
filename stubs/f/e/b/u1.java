// Stand-in for CameraX's PreviewConfig (obfuscated name f.e.b.u1) and its Builder (u1.a).
package f.e.b;

public final class u1 extends UseCaseConfig {

    u1(q1 bundle) {
        super(bundle);
    }

    /** PreviewConfig.Builder */
    public static final class a {

        /** mMutableConfig */
        public final q1 a;

        public a(q1 config) {
            this.a = config;
        }

        /** setLensFacing */
        public a e(e0.c lensFacing) {
            a.s.put(v.a, lensFacing);
            return this;
        }

        /** build() */
        public u1 a() {
            return new u1(a);
        }
    }
}
