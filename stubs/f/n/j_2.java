// Stand-in for AndroidX data binding's ObservableBoolean under its obfuscated name f.n.j_2:
// field b = the value, h = set; androidx.databinding.ObservableBoolean extends it.
package f.n;

import androidx.databinding.BaseObservable;

public class j_2 extends BaseObservable {

    /** mValue: view models may write it directly and then call e() (notifyChange). */
    public boolean b;

    public j_2(boolean value) {
        b = value;
    }

    public boolean get() {
        return b;
    }

    public void set(boolean value) {
        if (value != b) {
            b = value;
            e();
        }
    }

    /** set */
    public void h(boolean value) {
        set(value);
    }
}
