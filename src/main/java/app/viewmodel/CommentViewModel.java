/*
 * Loads, pages, posts and deletes comments for the item named by commentId, and feeds the results
 * into a CommentAdapter. Each request runs on the io scheduler, is observed on the main thread,
 * and is added to disposables so onCleared can cancel it; sendingFlag is true while a request is
 * in flight. commentCount is the paging offset: loadComments reads it and onComments advances it
 * by pageSize. A successful post resets it to 0 and reloads the first page as a replacement list.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.alvetor.wowtok.model.comment.Comment;
import com.alvetor.wowtok.model.user.RestResponse;

import app.adapters.CommentAdapter;
import app.main.ApiClient;
import app.main.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class CommentViewModel extends ViewModel {
    public CompositeDisposable disposables;
    /**
     * Page size sent with each load, and the step by which commentCount advances.
     */
    public int pageSize;
    public CommentAdapter commentAdapter;
    /**
     * Offset of the next page; it is reset to 0 before the reload that follows a post.
     */
    public int commentCount;
    public String commentId;
    public PreferencesManager commentRequest;
    public String commentText;
    public ObservableBoolean emptyFlag;
    public ObservableInt pageCounter;
    public MutableLiveData<Boolean> postSuccess;
    public ObservableBoolean sendingFlag;

    public CommentViewModel() {

        this.pageCounter = new ObservableInt(0);
        this.sendingFlag = new ObservableBoolean(false);
        this.emptyFlag = new ObservableBoolean(true);
        this.commentAdapter = new CommentAdapter();
        this.commentCount = 0;
        this.postSuccess = new MutableLiveData<>();
        this.pageSize = 15;
        this.disposables = new CompositeDisposable();
    }

    public void onPostResult( RestResponse restResponse, Throwable error) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            Log.d("ADDED", "Success");
            // Starting again from offset 0 makes the reload below replace the list with the first
            // page, which now includes the new comment.
            this.commentCount = 0;
            loadComments(false);
            // postSuccess goes false here and back to true when the reload's doFinally runs.
            this.postSuccess.setValue(false);
            this.pageCounter.set(this.pageCounter.get() + 1);
        }
    }

    /**
     * position is the adapter position of the removed comment; it must still be in range when the
     * response arrives, or remove throws.
     */
    public void onDeleteResult(int position, RestResponse restResponse, Throwable error) throws Exception {
        if (restResponse != null && restResponse.getStatus() != null) {
            Log.d("DELETED", "Success");
            this.commentAdapter.items.remove(position);
            this.commentAdapter.notifyItemRangeRemoved(position, 1);
            CommentAdapter commentAdapter = this.commentAdapter;
            // Rebinds the rows from position onward so the views below the removed one pick up
            // their new positions.
            commentAdapter.notifyItemRangeChanged(position, commentAdapter.items.size());
            this.pageCounter.set(this.pageCounter.get() - 1);
        }
    }

    public void postComment() {
        // Nothing is sent when the text is null or empty.
        if (!TextUtils.isEmpty(this.commentText)) {
            this.disposables.add(ApiClient.createApiService().addComment(ApiClient.accessToken, this.commentId, this.commentText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doOnSubscribe(disposable -> this.sendingFlag.set(true))
                    .doFinally(() -> this.sendingFlag.set(false)).subscribe(this::onPostResult));
        }
    }

    public void deleteComment( String commentsId, final int position) {
        // position is captured here and handed to onDeleteResult together with the response.
        this.disposables.add(ApiClient.createApiService().deleteComment(ApiClient.accessToken, commentsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doOnSubscribe(disposable -> this.sendingFlag.set(true)).doFinally(() -> this.sendingFlag.set(false))
                .subscribe((restResponse, error) -> this.onDeleteResult(position, restResponse, error)));
    }

    /**
     * Passes true, so the next page is appended after the current items.
     */
    public void reloadComments() {
        loadComments(true);
    }

    /**
     * append true appends the page, false replaces the list; the request reads commentId and
     * commentCount when called.
     */
    public void loadComments(final boolean append) {
        // doFinally sets postSuccess true after every load, whether it succeeded or failed.
        this.disposables.add(ApiClient.createApiService().getComments(this.commentId, this.pageSize, this.commentCount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).doOnSubscribe(disposable -> this.sendingFlag.set(true)).doFinally(() -> {
            this.postSuccess.setValue(true);
            this.sendingFlag.set(false);
        }).subscribe((comment, error) -> this.onComments(append, comment, error)));
    }

    public void onComments(boolean append, Comment comment, Throwable error) throws Exception {
        if (comment != null && comment.getData() != null && !comment.getData().isEmpty()) {
            List<Comment.Data> data = comment.getData();
            if (append) {
                for (int i = 0; i < data.size(); i++) {
                    this.commentAdapter.items.add(data.get(i));
                    // Each index is notified as it is added: three items added to a list of 15
                    // notify 15, 16 and 17.
                    this.commentAdapter.notifyItemInserted(this.commentAdapter.items.size() - 1);
                }
            } else {
                // The response list itself becomes the adapter's list.
                this.commentAdapter.items = (ArrayList<Comment.Data>) data;
                this.commentAdapter.notifyDataSetChanged();
            }
            // The offset advances by the full pageSize even when fewer items came back: 4 items
            // loaded from offset 0 still move it to 15.
            this.commentCount += this.pageSize;
        }
        // Recomputed even when the response was null or empty, so it reflects the list currently
        // held.
        this.emptyFlag.set(this.commentAdapter.items.isEmpty());
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
