// Stand-in for AndroidX data binding's DataBindingComponent (also the obfuscated f.n.f_2, which it extends).
package androidx.databinding;

public interface DataBindingComponent extends f.n.f_2 {
}
