// Stand-in for PRDownloader OnDownloadListener (obfuscated g.h.b; the real-named OnDownloadListener extends it): a = onDownloadComplete, b = onError.
package g.h;

public interface b {

    void a();

    void b(g.h.a error);
}
