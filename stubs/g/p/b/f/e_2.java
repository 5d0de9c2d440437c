// Stand-in for Transcoder TrackType (obfuscated g.p.b.f.e_2).
package g.p.b.f;

public enum e_2 {
    VIDEO, AUDIO
}
