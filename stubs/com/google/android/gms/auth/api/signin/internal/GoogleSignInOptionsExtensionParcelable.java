// Stand-in for Play services GoogleSignInOptionsExtensionParcelable: an extension keyed by its type.
package com.google.android.gms.auth.api.signin.internal;

/** The element type of the options' extension list; the app makes no extension. */
public class GoogleSignInOptionsExtensionParcelable {
}
