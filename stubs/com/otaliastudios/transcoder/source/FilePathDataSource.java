// Stand-in for Transcoder FilePathDataSource: a data source that is a file path.
package com.otaliastudios.transcoder.source;

public class FilePathDataSource {

    private final String path;

    public FilePathDataSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
