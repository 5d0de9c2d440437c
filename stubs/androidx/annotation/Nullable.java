// Stand-in for AndroidX annotation Nullable (documentation only).
package androidx.annotation;

public @interface Nullable {
}
