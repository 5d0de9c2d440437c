// Stand-in for AndroidX data binding's ObservableInt (its value and get/set live in the obfuscated f.n.k_2).
package androidx.databinding;

public class ObservableInt extends f.n.k_2 {

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        super(value);
    }
}
