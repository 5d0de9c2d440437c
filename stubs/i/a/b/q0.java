// Stand-in for Branch ServerRequestQueue (obfuscated): a = clear. The stand-in sends no requests, so it stays empty.
package i.a.b;

public class q0 {

    public void a() {
    }
}
