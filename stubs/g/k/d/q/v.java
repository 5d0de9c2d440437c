// Stand-in for Firebase InstanceIdResult (obfuscated g.k.d.q.v): a = getToken.
package g.k.d.q;

public class v {
    private final String token;

    public v(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
