// Stand-in for Branch (io.branch.referral.Branch; the obfuscated i.a.b.e_2 extends it): no Branch servers. initSession reads the
// link the activity received: each query parameter of the Uri becomes a string entry of the referring params (so "data" stays
// the JSON string it holds); a null or parameterless Uri gives an empty JSONObject. The result is posted on the main looper,
// always without error.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import i.a.b.e_2;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    protected Branch(Context context) {
    }

    public static Branch getInstance() {
        synchronized (Branch.class) {
            if (e_2.x_2 == null) {
                e_2.x_2 = new e_2(null);
            }
            return e_2.x_2;
        }
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        final JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                try {
                    params.put(name, data.getQueryParameter(name));
                } catch (JSONException ignored) {
                }
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        }
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
