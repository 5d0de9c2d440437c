// Stand-in for Transcoder FractionResizer.
package com.otaliastudios.transcoder.strategy.size;

public class FractionResizer implements Resizer {

    public FractionResizer(float fraction) {
    }
}
