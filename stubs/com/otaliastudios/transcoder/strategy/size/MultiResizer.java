// Stand-in for Transcoder MultiResizer.
package com.otaliastudios.transcoder.strategy.size;

import java.util.ArrayList;
import java.util.List;

/**
 * Resizes nothing: the added resizers are only kept, unlike the library, which applies each in
 * turn.
 */
public class MultiResizer implements Resizer {

    private final List<Resizer> resizers = new ArrayList<>();

    public void addResizer(Resizer resizer) {
        resizers.add(resizer);
    }
}
