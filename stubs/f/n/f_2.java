// Stand-in for AndroidX data binding's DataBindingComponent under its obfuscated name f.n.f_2
// (androidx.databinding.DataBindingComponent extends it).
package f.n;

public interface f_2 {
}
