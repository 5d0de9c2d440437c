// Stand-in for the Kotlin runtime's DefaultConstructorMarker (obfuscated name j.r.c.f_2).
package j.r.c;

public final class f_2 {

    private f_2() {
    }
}
