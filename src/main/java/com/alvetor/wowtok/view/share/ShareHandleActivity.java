/*
 * Handles an incoming Branch deep link. It starts a Branch session for the intent's URI, shows a
 * loader, and waits for the SDK to call onDeepLinkResult. The link's "data" parameter holds a JSON
 * string that is parsed both as a User and as a Video.Data. A user with nested data opens that
 * profile; otherwise the parsed video opens alone in the player with type 5, and MainActivity
 * opens only when neither parse gives an object. Errors are only logged.
 */
package com.alvetor.wowtok.view.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.view.base.BaseActivity;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.alvetor.wowtok.view.video.PlayerActivity;

import app.main.LangDialog;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHandleActivity extends BaseActivity {

    public LangDialog branchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_handle);
        Branch branch = Branch.getInstance();
        Branch.BranchReferralInitListener callback = this::onDeepLinkResult;
        Uri data = getIntent().getData();
        // The session result comes back through callback, which is bound to onDeepLinkResult.
        branch.initSession(callback, data, this);
        branchHelper = new LangDialog(this);
        // The loader is dismissed only when the result carries a "data" key.
        branchHelper.showLoaderDialog();
        Log.e("CALLED", "SHAREACTIVITY");
    }

    public void onDeepLinkResult(JSONObject referringParams, BranchError error) {
        if (error == null) {
            if (referringParams != null) {
                Log.i("BRANCH SDK", referringParams.toString());
            }
            try {
                // Without a "data" key nothing else happens: the loader stays up and this activity
                // stays open.
                if (referringParams != null && referringParams.has("data")) {
                    branchHelper.dismissSafely();
                    String params = referringParams.getString("data");
                    // The same JSON is parsed into both types. Gson fills only the fields that
                    // match, so the user check below decides which screen opens.
                    User userItem = new Gson().fromJson(params, User.class);
                    Video.Data videoItem = new Gson().fromJson(params, Video.Data.class);
                    // A profile is chosen only when the nested data object was filled, which needs
                    // a matching nested field in the JSON.
                    if (userItem != null && userItem.getData() != null) {
                        Intent intent = new Intent(this, FetchUserActivity.class);
                        intent.putExtra("userid", userItem.getData().getUserId());
                        startActivity(intent);
                    } else if (videoItem != null) {
                        Log.e("COUNTS", "CALLED1");
                        Intent intent = new Intent(this, PlayerActivity.class);
                        ArrayList<Video.Data> shareItems = new ArrayList<>();
                        shareItems.add(videoItem);
                        // The player expects a JSON list. A one-item list with position 0 makes
                        // the shared video the one shown.
                        intent.putExtra("video_list", new Gson().toJson(shareItems));
                        intent.putExtra("position", 0);
                        // Type 5 tells PlayerActivity to read no filter extra and to go to
                        // MainActivity on back.
                        intent.putExtra("type", 5);
                        startActivity(intent);
                    } else {
                        Intent tabIntent = new Intent(this, MainActivity.class);
                        startActivity(tabIntent);
                        finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // On error the message is only logged, and the loader stays visible.
            Log.i("BRANCH SDK", error.getMessage());
        }
    }
}
