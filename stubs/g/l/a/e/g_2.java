// Stand-in for mp4parser Track (obfuscated g.l.a.e.g_2): one track of a source file; the stand-in remembers the file (not the handler, "vide"/"soun").
package g.l.a.e;

import java.io.File;

public class g_2 {

    private final File file;

    public g_2(File file, String handler) {
        this.file = file;
    }

    /** The file the track was taken from. */
    public File getFile() {
        return file;
    }
}
