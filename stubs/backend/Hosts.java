// Part of the replacement backend: maps the app's fixed hosts onto the replacement server on this machine.
// The setting is the system property "app.server", ending in "/" (e.g. "http://127.0.0.1:8080/"); without it URLs
// stay as given.
package backend;

public final class Hosts {

    private static final String PROPERTY = "app.server";

    private static final String[][] HOSTS = {
            {"https://media.example/", "media/"},
            {"https://videos.example/", "videos/"},
    };

    private Hosts() {
    }

    /** The given URL, pointed at the replacement server when the setting is present. */
    public static String map(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || url == null) {
            return url;
        }
        for (String[] host : HOSTS) {
            if (url.startsWith(host[0])) {
                return base + host[1] + url.substring(host[0].length());
            }
        }
        return url;
    }
}
