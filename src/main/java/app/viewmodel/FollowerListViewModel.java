package app.viewmodel;

import com.alvetor.wowtok.model.follower.Follower;

import f.n.j_2;
import f.s.o;
import f.s.u;

import app.adapters.FollowerAdapter;
import app.main.ApiClient;

import i.b.y.a;
import i.b.y.b;

import java.util.ArrayList;

/**
 * Pages the followers and following of targetId into one shared adapter. Each list keeps its own
 * offset.
 */
public class FollowerListViewModel extends u {

    public FollowerAdapter followerAdapter = new FollowerAdapter();
    public o<Boolean> loading = new o<>();
    public String userId;
    public j_2 progressVisible = new j_2(true);
    public a disposables = new a();
    public int offset = 0;
    /**
     * followingOffset moves independently of offset. Both lists write into followerAdapter, so its
     * items come from whichever list last wrote to it.
     */
    public int followingOffset = 0;
    public int pageSize = 15;
    public String targetId;

    public void loadFollowers(boolean first) {

        b disposable = ApiClient.createApiService()
                .getFollowers(ApiClient.accessToken, targetId, pageSize, offset)
                .h(i.b.e0.a.b_3)
                .e(i.b.x.a.a.a())
                .i(i.b.e0.a.b_3)
                .c(d -> progressVisible.h(true))
                .d(() -> {
                    loading.i(true);
                    progressVisible.h(false);
                })
                .f((response, throwable) -> onFollowersLoaded(first, response, throwable));
        disposables.c(disposable);

    }

    public void loadFollowing(boolean first) {

        b disposable = ApiClient.createApiService()
                .getFollowing(ApiClient.accessToken, targetId, pageSize, followingOffset)
                .h(i.b.e0.a.b_3)
                .e(i.b.x.a.a.a())
                .i(i.b.e0.a.b_3)
                .c(d -> progressVisible.h(true))
                .d(() -> {
                    loading.i(true);
                    progressVisible.h(false);
                })
                .f((response, throwable) -> {
                    onFollowingLoaded(first, response, throwable);
                });
        disposables.c(disposable);

    }

    public void onFollowersLoaded(boolean first, Follower response, Throwable throwable) throws Exception {
        // Null data leaves offset unchanged. A non-null but empty list still advances it, unlike
        // the video lists.
        if (response != null && response.getData() != null) {
            if (first) {
                followerAdapter.addFollowers(response.getData());
            } else {
                followerAdapter.items = (ArrayList) response.getData();
                followerAdapter.a_4.b();
            }

            // Advances even when fewer than pageSize rows arrived, e.g. 0, 15, 30.
            offset = offset + pageSize;

        }
    }

    public void onFollowingLoaded(boolean first, Follower response, Throwable throwable) throws Exception {
        if (response != null && response.getData() != null) {
            if (first) {
                followerAdapter.addFollowers(response.getData());
            } else {
                followerAdapter.items = (ArrayList) response.getData();
                followerAdapter.a_4.b();
            }

            followingOffset = followingOffset + pageSize;

        }
    }

    @Override
    public void a() {
        disposables.d();
    }

    /**
     * Passes first=true, which appends, and keeps offset as it is, so a refresh continues from the
     * current position rather than restarting at 0.
     */
    public void refreshFollowers() {
        loadFollowers(true);
    }

    /**
     * Like refreshFollowers, this appends from the current followingOffset without resetting it.
     */
    public void refreshFollowing() {
        loadFollowing(true);
    }
}
