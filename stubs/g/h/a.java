// Stand-in for PRDownloader com.downloader.Error (obfuscated g.h.a; the real-named Error extends it).
package g.h;

public class a {

    private final String message;

    public a(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error: " + message;
    }
}
