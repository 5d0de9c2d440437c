// Stand-in for Transcoder DefaultVideoStrategy and its Options; the stand-in transcoder does not resize or re-encode.
package com.otaliastudios.transcoder.strategy;

import com.otaliastudios.transcoder.strategy.size.Resizer;

public class DefaultVideoStrategy {

    public DefaultVideoStrategy(DefaultVideoStrategy.Options options) {
    }

    public static class Options {
        public Resizer resizer;
        public long targetBitRate;
        public int targetFrameRate;
        public float targetKeyFrameInterval;
        public String targetMimeType;

        public Options(Object unused) {
        }
    }
}
