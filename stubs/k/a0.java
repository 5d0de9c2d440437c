// Stand-in for OkHttp's MultipartBody (obfuscated k.a0): the served MultipartBody.Part is final, so c only holds
// a(name, filename, body) = Part.createFormData, which yields the served Part.
package k;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class a0 {

    private a0() {
    }

    public static final class c {

        private c() {
        }

        public static MultipartBody.Part a(String name, String filename, RequestBody body) {
            return MultipartBody.Part.createFormData(name, filename, body);
        }
    }
}
