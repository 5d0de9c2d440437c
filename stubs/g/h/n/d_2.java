// Stand-in for PRDownloader DownloadRequestBuilder (obfuscated g.h.n.d_2; the real-named builder extends it).
package g.h.n;

public class d_2 {

    final String url;
    final String dirPath;
    final String fileName;

    public d_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
