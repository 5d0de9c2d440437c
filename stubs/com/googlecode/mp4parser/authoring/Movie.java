// Stand-in for mp4parser Movie: its tracks.
package com.googlecode.mp4parser.authoring;

import java.util.ArrayList;
import java.util.List;

public class Movie {

    private final List<Track> tracks = new ArrayList<>();

    public List<Track> getTracks() {
        return tracks;
    }

    public void addTrack(Track track) {
        tracks.add(track);
    }
}
