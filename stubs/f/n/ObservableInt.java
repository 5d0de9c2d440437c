// Stand-in for AndroidX data binding's ObservableInt under the moved package the view models import.
package f.n;

public class ObservableInt extends androidx.databinding.ObservableInt {

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        super(value);
    }
}
