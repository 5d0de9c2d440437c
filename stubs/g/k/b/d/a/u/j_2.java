// Stand-in for Google Mobile Ads UnifiedNativeAd under its obfuscated name (a advertiser, b body, c call to action, d price, e star rating, f store, g video controller).
package g.k.b.d.a.u;

public abstract class j_2 {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    public abstract Object g();

    public abstract void destroy();
}
