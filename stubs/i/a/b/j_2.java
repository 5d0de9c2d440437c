// Stand-in for Branch's preinstall-data Runnable (obfuscated i.a.b.j_2): there are no preinstall campaigns to read, so it does nothing.
package i.a.b;

import android.content.Context;

public class j_2 implements Runnable {

    public j_2(String path, e_2 branch, Context context) {
    }

    @Override
    public void run() {
    }
}
