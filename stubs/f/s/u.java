// Stand-in for AndroidX ViewModel (obfuscated name f.s.u; a() is onCleared under its short name).
package f.s;

public abstract class u {

    public void a() {
    }

    public void onCleared() {
    }

    /** Called by the store when its owner is finished for good. */
    public final void clear() {
        a();
        onCleared();
    }
}
