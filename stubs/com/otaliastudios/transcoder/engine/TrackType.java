// Stand-in for Transcoder TrackType.
package com.otaliastudios.transcoder.engine;

public enum TrackType {
    VIDEO, AUDIO
}
