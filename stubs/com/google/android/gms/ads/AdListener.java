// Stand-in for Google Mobile Ads AdListener (the obfuscated g.k.b.d.a.c extends it and reports as c(int)).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
