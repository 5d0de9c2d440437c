// Stand-in for AndroidX data binding's InverseBindingListener: told when a two-way bound attribute changed.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
