package com.alvetor.wowtok;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import g.k.b.b.c1.c;
import g.k.b.b.m1.f0.t;
import g.k.b.b.m1.f0.v;
import g.k.b.d.k.d_2;
import g.k.b.d.k.i_2;
import g.k.b.d.k.k_2;
import app.main.ApiClient;
import app.main.PreferencesManager;

import i.a.b.e_2;
import i.a.b.f_2;
import i.a.b.g0;
import i.a.b.j_2;
import i.a.b.n;

import java.io.File;

public class ViloApplication extends Application {

    public static v diskCache;
    public static t memoryCache;
    public static c contextHelper;
    /**
     * 90 × 1024 × 1024 = 94,371,840.
     */
    public static Long defaultCacheSize = 90L * 1024L * 1024L;
    @Override
    public void onCreate() {
        super.onCreate();
        // Branch SDK set-up in automatic session mode
        e_2.y_2 = true;
        // isLive is the negation of n.a(this), so testMode below is only used when isLive is
        // false.
        boolean isLive = !n.a(this);
        if (e_2.x_2 == null) {
            e_2.x_2 = new e_2(getApplicationContext());
            boolean testMode = n.a(this);
            n.a = isLive ? false : testMode;
            String branchKey = null;
            if (TextUtils.isEmpty(null)) {
                String keyName;
                if (n.a) {
                    keyName = "io.branch.sdk.BranchKey.test";
                } else {
                    keyName = "io.branch.sdk.BranchKey";
                }
                try {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would be null.
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
                    if (applicationInfo.metaData != null) {
                        branchKey = applicationInfo.metaData.getString(keyName);
                        // In test mode, a missing test key falls back to the live key name.
                        if (branchKey == null && n.a) {
                            branchKey = applicationInfo.metaData.getString("io.branch.sdk.BranchKey");
                        }
                    }
                } catch (Exception e) {}
                // If the manifest gives no key, a string resource with the same name is tried
                // instead.
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        Resources resources = getResources();
                        branchKey = resources.getString(resources.getIdentifier(keyName, "string", getPackageName()));
                    } catch (Exception e) {}
                }
            }
            g0 prefHelper = e_2.x_2.c;
            // An absent key is replaced by the literal "bnc_no_value" before being passed to
            // prefHelper.C.
            if (TextUtils.isEmpty(branchKey)) {
                branchKey = "bnc_no_value";
            }
            if (prefHelper.C(branchKey)) {
                e_2.x_2.j.clear();
                e_2.x_2.g_3.a();
            }
            e_2.x_2.e = getApplicationContext();
            e_2.y_2 = true;
            e_2 branch = e_2.x_2;
            try {
                unregisterActivityLifecycleCallbacks(branch.t_2 = new f_2());
                registerActivityLifecycleCallbacks(branch.t_2);
                e_2.z = true;
            } catch (NoSuchMethodError | NoClassDefFoundError e) {
                e_2.z = false;
                e_2.y_2 = false;
            }
        }
        e_2 branch = e_2.x_2;
        if (branch != null) {
            String preinstallPath = null;
            try {
                // SystemProperties is reached by reflection; any failure leaves the path null and
                // skips the thread.
                preinstallPath = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                        .invoke(null, "io.branch.preinstall.apps.path");
            } catch (Exception e) {}
            if (!TextUtils.isEmpty(preinstallPath)) {
                new Thread(new j_2(preinstallPath, branch, this)).start();
            }
        }
        g.i.n.q(ViloApplication.this);
        FirebaseInstanceId.getInstance().getInstanceId().b(k_2.a, new d_2<g.k.d.q.v>() {
            @Override
            public void a(i_2<g.k.d.q.v> task) {
                // On failure, sessionId keeps its previous value.
                if (!task.k()) {
                    Log.w("notification", "getInstanceId failed", task.g());
                    return;
                }

                if ( task.h() != null) {
                    ApiClient.sessionId = task.h().a();
                    Log.d("notification", ApiClient.sessionId );
                }
            }
        });
        PreferencesManager preferencesManager = new PreferencesManager(this);
        // With no stored user, both the token and the device id become empty strings.
        ApiClient.accessToken = preferencesManager.getUser() != null ? preferencesManager.getUser().getData().getToken() : "";
        ApiClient.deviceId = preferencesManager.getUser() != null ? preferencesManager.getUser().getData().getUserId() : "";

        // Each static is created only while null, so existing instances are kept.
        if (memoryCache == null) {
            memoryCache = new t(defaultCacheSize);
        }

        if (contextHelper == null) {
            contextHelper = new c(ViloApplication.this);
        }
        if (diskCache == null) {
            diskCache =
                    new v(getCacheDir(), memoryCache, contextHelper);

            long diskSize = diskCache.f();
            // At 400,207,768 or more, the whole cache directory, including the directory itself,
            // is deleted.
            if (diskSize >= 400207768L) {
                try {
                    deleteRecursively(getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
            }
            Log.i("ContentValues", "onCreate: " + diskCache.f());
        }
    }



    /**
     * Stops at the first child that fails to delete and returns false; null or nonexistent paths
     * also return false.
     */
    public  boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();

            for (int i = 0; i < children.length; i++) {

                boolean success = deleteRecursively(new File(file, children[i]));

                if (!success) {
                    return false;
                }

            }


            return file.delete();

        } else if (file!= null && file.isFile()) {

            return file.delete();

        } else {
            return false;
        }
    }
}
