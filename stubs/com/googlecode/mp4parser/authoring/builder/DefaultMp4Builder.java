// Stand-in for mp4parser com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder: a(movie) = build(movie) -> a container of the movie's tracks.
package com.googlecode.mp4parser.authoring.builder;

import com.googlecode.mp4parser.BasicContainer;

public class DefaultMp4Builder {

    public BasicContainer a(g.l.a.e.d_2 movie) {
        return new BasicContainer(movie.b);
    }
}
