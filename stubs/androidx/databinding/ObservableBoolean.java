// Stand-in for AndroidX data binding's ObservableBoolean (its value and get/set live in the obfuscated f.n.j_2).
package androidx.databinding;

public class ObservableBoolean extends f.n.j_2 {

    public ObservableBoolean(boolean value) {
        super(value);
    }
}
