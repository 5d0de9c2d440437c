// Stand-in for Firebase FirebaseInstanceId: getInstanceId() is a finished, successful task holding an instance id and push
// token generated locally once per process (no Firebase backend).
package com.google.firebase.iid;

import com.google.android.gms.tasks.Tasks;

import g.k.b.d.k.i_2;
import g.k.d.q.v;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final v result;

    private FirebaseInstanceId() {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        result = new v(id + ":" + UUID.randomUUID().toString().replace("-", ""));
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public i_2<v> getInstanceId() {
        return Tasks.forResult(result);
    }
}
