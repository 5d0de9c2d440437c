/*
 * Configures app-wide services once per process when the application starts. onCreate sets up the
 * Branch referral singleton with a key read from manifest metadata or string resources, and starts
 * a preinstall reader when a system property names a path. It then initializes the Facebook SDK,
 * fetches a Firebase instance token asynchronously into ApiClient.sessionId, and copies the saved
 * user's token and id into ApiClient. Finally it builds a shared ExoPlayer disk cache held in
 * static fields, and wipes the cache directory through deleteRecursively if that cache already
 * reports too much space.
 */
package com.alvetor.wowtok;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import app.main.ApiClient;
import app.main.PreferencesManager;

import java.io.File;

import io.branch.referral.Branch;
import io.branch.referral.BranchActivityLifecycleObserver;
import io.branch.referral.BranchPreinstallReader;
import io.branch.referral.BranchUtil;
import io.branch.referral.PrefHelper;

public class ViloApplication extends Application {

    public static SimpleCache diskCache;
    public static LeastRecentlyUsedCacheEvictor cacheEvictor;
    public static ExoDatabaseProvider databaseProvider;
    /**
     * 90 MiB, that is 90 × 1024 × 1024 = 94,371,840 bytes; the evictor drops least recently used
     * entries once the cache grows past this.
     */
    public static Long defaultCacheSize = 90L * 1024L * 1024L;
    @Override
    public void onCreate() {
        super.onCreate();
        // Branch SDK set-up in automatic session mode
        Branch.isAutoSessionMode_ = true;
        // isLive is the negation of checkTestMode(this), so testMode below is only used when isLive is
        // false.
        boolean isLive = !BranchUtil.checkTestMode(this);
        // The Branch singleton is built only if nothing created it yet, so a second onCreate in
        // the same process keeps the existing instance.
        if (Branch.branchReferral_ == null) {
            Branch.branchReferral_ = new Branch(getApplicationContext());
            boolean testMode = BranchUtil.checkTestMode(this);
            BranchUtil.isTestModeEnabled_ = isLive ? false : testMode;
            String branchKey = null;
            if (TextUtils.isEmpty(null)) {
                String keyName;
                if (BranchUtil.isTestModeEnabled_) {
                    keyName = "io.branch.sdk.BranchKey.test";
                } else {
                    keyName = "io.branch.sdk.BranchKey";
                }
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, without which metaData would be
                    // null.
                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
                    if (applicationInfo.metaData != null) {
                        branchKey = applicationInfo.metaData.getString(keyName);
                        // In test mode a missing test key falls back to the live key name.
                        if (branchKey == null && BranchUtil.isTestModeEnabled_) {
                            branchKey = applicationInfo.metaData.getString("io.branch.sdk.BranchKey");
                        }
                    }
                } catch (Exception e) {}
                // Resources are consulted only when the manifest gave no key; failures in either
                // lookup are swallowed and leave the key empty.
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        Resources resources = getResources();
                        branchKey = resources.getString(resources.getIdentifier(keyName, "string", getPackageName()));
                    } catch (Exception e) {}
                }
            }
            PrefHelper prefHelper = Branch.branchReferral_.prefHelper_;
            // An absent key is replaced by the literal "bnc_no_value" before being passed to
            // prefHelper.setBranchKey.
            if (TextUtils.isEmpty(branchKey)) {
                branchKey = "bnc_no_value";
            }
            // When setBranchKey reports true, cached links and queued requests are dropped.
            if (prefHelper.setBranchKey(branchKey)) {
                Branch.branchReferral_.linkCache_.clear();
                Branch.branchReferral_.requestQueue_.clear();
            }
            Branch.branchReferral_.context_ = getApplicationContext();
            Branch.isAutoSessionMode_ = true;
            Branch branch = Branch.branchReferral_;
            try {
                // Unregistering first keeps the observer from being registered twice; on platforms
                // lacking these methods, automatic session mode is turned off instead.
                unregisterActivityLifecycleCallbacks(branch.activityLifeCycleObserver = new BranchActivityLifecycleObserver());
                registerActivityLifecycleCallbacks(branch.activityLifeCycleObserver);
                Branch.isActivityLifeCycleCallbackRegistered_ = true;
            } catch (NoSuchMethodError | NoClassDefFoundError e) {
                Branch.isActivityLifeCycleCallbackRegistered_ = false;
                Branch.isAutoSessionMode_ = false;
            }
        }
        Branch branch = Branch.branchReferral_;
        if (branch != null) {
            String preinstallPath = null;
            try {
                // Reads a system property through reflection on a hidden class; any failure leaves
                // the path null, and then no reader thread starts.
                preinstallPath = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                        .invoke(null, "io.branch.preinstall.apps.path");
            } catch (Exception e) {}
            if (!TextUtils.isEmpty(preinstallPath)) {
                // The reader runs on its own thread so file reading stays off the main thread.
                new Thread(new BranchPreinstallReader(preinstallPath, branch, this)).start();
            }
        }
        FacebookSdk.sdkInitialize(ViloApplication.this);
        // The token arrives later on the main thread, so ApiClient.sessionId stays unset until
        // this listener runs; on failure it is left unchanged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("notification", "getInstanceId failed", task.getException());
                    return;
                }

                if ( task.getResult() != null) {
                    ApiClient.sessionId = task.getResult().getToken();
                    Log.d("notification", ApiClient.sessionId );
                }
            }
        });
        PreferencesManager preferencesManager = new PreferencesManager(this);
        // With no saved user, both the access token and the device id become empty strings.
        ApiClient.accessToken = preferencesManager.getUser() != null ? preferencesManager.getUser().getData().getToken() : "";
        ApiClient.deviceId = preferencesManager.getUser() != null ? preferencesManager.getUser().getData().getUserId() : "";

        // The static fields live as long as the process, so these objects are built once;
        // SimpleCache permits only one instance per directory in a process.
        if (cacheEvictor == null) {
            cacheEvictor = new LeastRecentlyUsedCacheEvictor(defaultCacheSize);
        }

        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(ViloApplication.this);
        }
        if (diskCache == null) {
            diskCache =
                    new SimpleCache(getCacheDir(), cacheEvictor, databaseProvider);

            long diskSize = diskCache.getCacheSpace();
            // If the cache already holds at least this many bytes, the whole cache directory is
            // deleted, then finalization and garbage collection are requested.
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
            Log.i("ContentValues", "onCreate: " + diskCache.getCacheSpace());
        }
    }



    /**
     * Deletes depth-first: each child is removed before its directory, and the first failed
     * deletion stops the walk and returns false. A null or nonexistent path returns false; an
     * empty directory is simply deleted.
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
