/*
 * Confirm callback for the delete-post dialog. On confirm it sends a delete request for the post
 * and passes the response or error, together with the list position, to the fragment's UserProfile
 * view model.
 */
package app.profile;

import com.alvetor.wowtok.model.videos.Video;

import app.main.ApiClient;
import app.main.LangDialog;
import app.viewmodel.UserProfile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeletePostListener implements LangDialog.DialogCallback {

    public final ProfileVideosFragment outer;
    public final Video.Data data;
    /**
     * Adapter position of the post, handed back unchanged to onPostDeleted.
     */
    public final int position;

    public DeletePostListener(ProfileVideosFragment profileVideosFragment, Video.Data data, int position) {
        this.outer = profileVideosFragment;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        UserProfile vm = outer.viewModel;
        // The request runs on the io scheduler and the result arrives on the main thread. The
        // Disposable goes into the view model's disposables. The two-argument callback receives
        // either a response or a throwable, and the other one is null.
        vm.disposables.add(ApiClient.createApiService()
                .deletePost(ApiClient.accessToken, data.getPostId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe((restResponse, throwable) -> vm.onPostDeleted(position, restResponse, throwable))
        );
    }

    /**
     * Cancelling sends no request.
     */
    @Override
    public void onCancel() {

    }
}
