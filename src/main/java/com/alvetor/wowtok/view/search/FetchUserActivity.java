/*
 * Opens a screen that shows one user's videos. The user id comes from the launching intent's
 * "userid" extra and is passed unchanged, in an argument bundle, to a UserVideosFragment placed in
 * the lout_main container. QR scans and shared profile links both start this screen this way.
 */
package com.alvetor.wowtok.view.search;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.base.BaseActivity;

import app.databinding2.RelativeRootBinding;
import app.profile.UserVideosFragment;

public class FetchUserActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeRootBinding fetchUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_fetch_user);
        // This is null when the extra is absent, and the null is forwarded to the fragment as is.
        String userId = getIntent().getStringExtra("userid");
        Fragment userVideosFragment = new UserVideosFragment();
        Bundle args = new Bundle();
        args.putString("userid",userId);
        userVideosFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Using replace rather than add leaves lout_main holding only this fragment once the
        // commit runs.
        transaction.replace(R.id.lout_main, userVideosFragment);
        transaction.commit();

    }
}
