// Stand-in for AndroidX data binding's DataBindingComponent.
package androidx.databinding;

public interface DataBindingComponent {
}
