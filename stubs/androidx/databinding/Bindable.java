// Stand-in for AndroidX data binding's @Bindable annotation (marks bindable properties; no processing here).
package androidx.databinding;

public @interface Bindable {
}
