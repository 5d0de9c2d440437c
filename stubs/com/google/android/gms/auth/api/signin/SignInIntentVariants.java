// Stand-in for the sign-in client's switch map: mode 1 -> plain intent (2), 2 -> fallback (1), 3 -> no implementation.
package com.google.android.gms.auth.api.signin;

public class SignInIntentVariants {
    public static final int[] BY_IMPLEMENTATION_MODE = {2, 1, 3};
}
