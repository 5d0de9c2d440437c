// Stand-in for the Ads SDK's internal UnifiedNativeAd implementation (obfuscated g.k.b.d.g.a.v4): a = remote ad (f() headline), c = icon image (b_3 drawable).
package g.k.b.d.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class v4 extends UnifiedNativeAd {

    public interface RemoteAd {
        String f() throws RemoteException;
    }

    public static class Image {
        public Drawable b_3;

        public Image(Drawable drawable) {
            this.b_3 = drawable;
        }
    }

    public RemoteAd a;
    public Image c;

    public v4(RemoteAd ad, Image icon) {
        this.a = ad;
        this.c = icon;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Object g() {
        return null;
    }

    @Override
    public void destroy() {
        a = null;
        c = null;
    }
}
