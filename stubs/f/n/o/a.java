// Stand-in for the data-binding library's R.id under its obfuscated name f.n.o.a (the view-tag key of a binding).
package f.n.o;

public final class a {

    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private a() {
    }
}
