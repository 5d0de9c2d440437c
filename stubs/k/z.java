// Stand-in for OkHttp's MediaType (obfuscated k.z): the served okhttp3.MediaType is final, so this only holds
// d(String) = parse, which yields the served MediaType.
package k;

import okhttp3.MediaType;

public final class z {

    private z() {
    }

    public static MediaType d(String type) {
        return MediaType.parse(type);
    }
}
