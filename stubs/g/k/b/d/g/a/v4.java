// Stand-in for the Ads SDK's internal UnifiedNativeAd implementation (obfuscated g.k.b.d.g.a.v4): a = remote ad (f() headline), c = icon image (b_3 drawable).
package g.k.b.d.g.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Only the type the app casts a loaded ad to; the stand-in loader never loads one. */
public abstract class v4 extends UnifiedNativeAd {

    public interface RemoteAd {
        String f() throws RemoteException;
    }

    public static class Image {
        public Drawable b_3;
    }

    public RemoteAd a;
    public Image c;
}
