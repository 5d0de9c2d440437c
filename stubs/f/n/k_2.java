// Stand-in for AndroidX data binding's ObservableInt under its obfuscated name f.n.k_2:
// field b = the value, g = set, e() = notifyChange; androidx.databinding.ObservableInt extends it.
package f.n;

import androidx.databinding.BaseObservable;

public class k_2 extends BaseObservable {

    /** mValue: code writes it directly and then calls e() (notifyChange). */
    public int b;

    public k_2() {
    }

    public k_2(int value) {
        b = value;
    }

    public int get() {
        return b;
    }

    public void set(int value) {
        if (value != b) {
            b = value;
            e();
        }
    }

    /** set */
    public void g(int value) {
        set(value);
    }
}
