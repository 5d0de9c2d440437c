// Stand-in for Google Mobile Ads AdListener under its obfuscated name (c(int) = onAdFailedToLoad(int)).
package g.k.b.d.a;

import com.google.android.gms.ads.AdListener;

public abstract class c extends AdListener {

    @Override
    public void onAdFailedToLoad(int errorCode) {
        c(errorCode);
    }

    public void c(int errorCode) {
    }
}
