// Stand-in for mp4parser com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder: build(movie) is a container of the movie's tracks.
package com.googlecode.mp4parser.authoring.builder;

import com.googlecode.mp4parser.BasicContainer;
import com.googlecode.mp4parser.authoring.Movie;

public class DefaultMp4Builder {

    public BasicContainer build(Movie movie) {
        return new BasicContainer(movie.getTracks());
    }
}
