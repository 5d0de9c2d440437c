// Stand-in for Transcoder AtMostResizer.
package com.otaliastudios.transcoder.strategy.size;

public class AtMostResizer implements Resizer {

    public AtMostResizer(int atMostSize) {
    }
}
