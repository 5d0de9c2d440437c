// Stand-in for Transcoder Transcoder.
package com.otaliastudios.transcoder;

public final class Transcoder {

    private Transcoder() {
    }

    public static TranscoderOptions.Builder into(String outPath) {
        return new TranscoderOptions.Builder(outPath);
    }
}
