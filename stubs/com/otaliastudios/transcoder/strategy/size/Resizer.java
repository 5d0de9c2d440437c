// Stand-in for Transcoder Resizer: the common type of the resizers.
package com.otaliastudios.transcoder.strategy.size;

public interface Resizer {
}
