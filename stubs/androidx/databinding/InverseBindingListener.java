// Stand-in for AndroidX data binding's InverseBindingListener: told when a two-way bound attribute changed.
package androidx.databinding;

/** Parameter type only: the bindings use no two-way binding and pass null. */
public interface InverseBindingListener {
}
