// Stand-in for mp4parser MovieCreator: build(path) is a movie with a video track (0) and an audio track (1) of that file.
package com.googlecode.mp4parser.authoring.container.mp4;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class MovieCreator {

    private MovieCreator() {
    }

    public static Movie build(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        Movie movie = new Movie();
        movie.addTrack(new Track(file, "vide"));
        movie.addTrack(new Track(file, "soun"));
        return movie;
    }
}
