// Stand-in for AndroidX annotation NonNull (documentation only).
package androidx.annotation;

public @interface NonNull {
}
