// Stand-in for Glide 4 com.bumptech.glide.request.transition.Transition (obfuscated g.e.a.q.i.b); the stand-in passes none (null).
package g.e.a.q.i;

public interface b<R> {
}
