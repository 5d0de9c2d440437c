// Stand-in for Transcoder FilePathDataSource (obfuscated g.p.b.k.e_2): a data source that is a file path.
package g.p.b.k;

public class e_2 {

    private final String path;

    public e_2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
