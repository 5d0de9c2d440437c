// Stand-in for Transcoder Resizer (obfuscated; named g.p.b.l.d.c here): the common type of the resizers.
package g.p.b.l.d;

public interface c {
}
