// Stand-in for Branch (io.branch.referral.Branch): no Branch servers. initSession reads the
// link the activity received: each query parameter of the Uri becomes a string entry of the referring params (so "data" stays
// the JSON string it holds); a null or parameterless Uri gives an empty JSONObject. The result is posted on the main looper,
// always without error.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {

    // The state getAutoInstance sets up; ViloApplication does that set-up itself.
    public static Branch branchReferral_;
    public static boolean isAutoSessionMode_;
    public static boolean isActivityLifeCycleCallbackRegistered_;

    public PrefHelper prefHelper_ = new PrefHelper();
    public Map<String, String> linkCache_ = new HashMap<>();
    public ServerRequestQueue requestQueue_ = new ServerRequestQueue();
    public Context context_;
    public BranchActivityLifecycleObserver activityLifeCycleObserver;

    public Branch(Context context) {
    }

    public static Branch getInstance() {
        synchronized (Branch.class) {
            if (branchReferral_ == null) {
                branchReferral_ = new Branch(null);
            }
            return branchReferral_;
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
