// Stand-in for PRDownloader OnStartOrResumeListener (obfuscated; named g.h.d here): a = onStartOrResume.
package g.h;

public interface d {

    void a();
}
