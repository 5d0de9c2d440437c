package app.viewmodel;

import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.User;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.main.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A profile page (UserVideosFragment, bound by fragment_profile): the user shown, whether it is
 * the own profile, the follow state and the two grid tabs. Taps come in through onProfileAction
 * and openSocialLink; follow/unfollow goes to the server here, every other action is handed to the
 * fragment through profileAction / socialLink.
 */
public class HomeViewModel extends ViewModel {

    /** The user whose page this is (the logged-in user on the own profile). */
    public String userId = "";
    public boolean ownProfile;
    /** The main screen's selected page, forwarded by the profile tab; the grids reload on 3. */
    public MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    public MutableLiveData<User> userInfo = new MutableLiveData<>();
    /** 0 own profile (edit profile), 1 followed (unfollow), 2 not followed (follow). */
    public ObservableInt followStatus = new ObservableInt(0);
    /** Shows the back button: the page was opened for a user id (FetchUserActivity). */
    public ObservableBoolean isBeingFollowed = new ObservableBoolean(false);
    public ObservableBoolean secondTabSelected = new ObservableBoolean(false);
    /** The binding tints the two tab icons by this; it is the second-tab flag. */
    public ObservableBoolean isOwner = secondTabSelected;
    /** Actions for the fragment: 0 share, 1 edit profile / log in, 2 back, 3-4 tabs, 5 followers, 6 following. */
    public MutableLiveData<Integer> profileAction = new MutableLiveData<>();
    public MutableLiveData<String> socialLink = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public void loadProfile() {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        disposables.add(ApiClient.createApiService().getUserProfile(userId, ApiClient.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(this::onProfileLoaded));
    }

    public void onProfileLoaded(User user, Throwable throwable) {
        if (user == null || user.getData() == null || !Boolean.TRUE.equals(user.getStatus())) {
            return;
        }
        userInfo.setValue(user);
        if (!ownProfile) {
            followStatus.set(user.getData().getIsFollow() ? 1 : 2);
        }
    }

    public void onProfileAction(int action) {
        // The action button of another user's page follows or unfollows when logged in.
        if (action == 1 && !ownProfile && !ApiClient.accessToken.isEmpty()) {
            followUnfollow();
            return;
        }
        profileAction.setValue(action);
    }

    public void followUnfollow() {
        disposables.add(ApiClient.createApiService().followUnfollowUser(ApiClient.accessToken, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(this::onFollowResult));
    }

    public void onFollowResult(RestResponse response, Throwable throwable) {
        if (response != null && Boolean.TRUE.equals(response.getStatus())) {
            followStatus.set(followStatus.get() == 1 ? 2 : 1);
            // The follower count comes back with the profile.
            loadProfile();
        }
    }

    /** 1 Facebook, 2 Instagram, 3 YouTube. */
    public void openSocialLink(int which) {
        User user = userInfo.getValue();
        if (user == null || user.getData() == null) {
            return;
        }
        String url = which == 1 ? user.getData().getFbUrl()
                : which == 2 ? user.getData().getInstaUrl() : user.getData().getYoutubeUrl();
        if (url == null || url.isEmpty()) {
            return;
        }
        socialLink.setValue(url.startsWith("http") ? url : "https://" + url);
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
