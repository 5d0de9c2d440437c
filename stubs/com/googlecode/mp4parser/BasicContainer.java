// Stand-in for mp4parser com.googlecode.mp4parser.BasicContainer: writeContainer writes the bytes of each track's source file, in track order (no muxing).
package com.googlecode.mp4parser;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

import com.googlecode.mp4parser.authoring.Track;

public class BasicContainer {

    private final List<Track> tracks;

    public BasicContainer(List<Track> tracks) {
        this.tracks = new ArrayList<>(tracks);
    }

    public void writeContainer(WritableByteChannel channel) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(64 * 1024);
        for (Track track : tracks) {
            // Each track's whole source file is copied, so two tracks of one file, as MovieCreator
            // makes, write that file twice.
            try (FileInputStream in = new FileInputStream(track.getFile()); FileChannel source = in.getChannel()) {
                while (source.read(buffer) != -1) {
                    buffer.flip();
                    while (buffer.hasRemaining()) {
                        channel.write(buffer);
                    }
                    buffer.clear();
                }
            }
        }
    }
}
