// Stand-in for Facebook FacebookSdk: the stand-in login needs no set-up, so sdkInitialize does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
