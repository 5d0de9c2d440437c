// Stand-in for mp4parser Track: one track of a source file; the stand-in remembers the file (not the handler, "vide"/"soun").
package com.googlecode.mp4parser.authoring;

import java.io.File;

public class Track {

    private final File file;

    public Track(File file, String handler) {
        this.file = file;
    }

    /** The file the track was taken from. */
    public File getFile() {
        return file;
    }
}
