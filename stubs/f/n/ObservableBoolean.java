// Stand-in for AndroidX data binding's ObservableBoolean under the moved package the view models import.
package f.n;

public class ObservableBoolean extends androidx.databinding.ObservableBoolean {

    public ObservableBoolean(boolean value) {
        super(value);
    }
}
