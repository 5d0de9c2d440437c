/*
 * Declares the server endpoints for Retrofit. Each method sends one request and returns an RxJava
 * Single, which emits the parsed body once or an error. Form posts send @Field values url-encoded,
 * while multipart posts send @PartMap text fields plus file parts. Paged lists take limit and
 * offset. Several endpoints are declared twice under different names, and both names send the same
 * request.
 */
package app.api;

import com.alvetor.wowtok.model.Explore;
import com.alvetor.wowtok.model.comment.Comment;
import com.alvetor.wowtok.model.follower.Follower;
import com.alvetor.wowtok.model.music.Musics;
import com.alvetor.wowtok.model.notification.Notification;
import com.alvetor.wowtok.model.user.RestResponse;
import com.alvetor.wowtok.model.user.SearchUser;
import com.alvetor.wowtok.model.user.User;
import com.alvetor.wowtok.model.videos.Video;
import com.alvetor.wowtok.model.wallet.CoinPlan;
import com.alvetor.wowtok.model.wallet.CoinRate;
import com.alvetor.wowtok.model.wallet.MyWallet;
import com.alvetor.wowtok.model.wallet.RewardingActions;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import io.reactivex.Single;

/**
 * The server's API (paths relative to ApiClient's base URL). The logged-in user's token goes in the
 * Authorization header; my_user_id is the viewer, for whom liked and followed flags are given.
 */
public interface ApiService {

    // Users

    @FormUrlEncoded
    @POST("user/login")
    Single<User> login(@FieldMap HashMap<String, Object> params);

    /**
     * Only the token is sent, so the server learns from it which session to end.
     */
    @POST("user/logout")
    Single<RestResponse> logout(@Header("Authorization") String token);

    /**
     * user_id is the profile being viewed, and my_user_id is the viewer; the two may be the same.
     */
    @GET("user/profile")
    Single<User> getUserProfile(@Query("user_id") String userId, @Query("my_user_id") String myUserId);

    @GET("user/check_username")
    Single<RestResponse> checkUserName(@Query("user_name") String userName);

    @Multipart
    @POST("user/update_profile")
    Single<User> updateProfile(@Header("Authorization") String token, @PartMap Map<String, RequestBody> fields,
                          @Part MultipartBody.Part userProfile);

    /**
     * The text fields plus two image parts, the ID photo and the photo holding the ID, go in a
     * single request.
     */
    @Multipart
    @POST("user/verify")
    Single<RestResponse> submitVerification(@Header("Authorization") String token,
                                       @PartMap Map<String, RequestBody> fields,
                                       @Part MultipartBody.Part photoIdImage,
                                       @Part MultipartBody.Part photoWithIdImage);

    /**
     * Paging example: limit 10 with offset 20 asks for results 21 to 30.
     */
    @GET("user/search")
    Single<SearchUser> searchUsers(@Query("keyword") String keyword, @Query("limit") int limit,
                              @Query("offset") int offset);

    /**
     * Only the target user's id is sent; the follower is the token's user.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Single<RestResponse> followUnfollowUser(@Header("Authorization") String token, @Field("to_user_id") String toUserId);

    /**
     * The token identifies the caller, and user_id is the user whose followers are listed, so the
     * two can differ.
     */
    @GET("user/followers")
    Single<Follower> getFollowers(@Header("Authorization") String token, @Query("user_id") String userId,
                             @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Same parameters as getFollowers, in the same order.
     */
    @GET("user/following")
    Single<Follower> getFollowing(@Header("Authorization") String token, @Query("user_id") String userId,
                             @Query("limit") int limit, @Query("offset") int offset);

    /**
     * All topics travel as a single string field.
     */
    @FormUrlEncoded
    @POST("user/topics")
    Single<RestResponse> loadTopics(@Header("Authorization") String token, @Field("topics") String topics);

    /**
     * Has no Authorization header; the user is named only by the user_id field.
     */
    @FormUrlEncoded
    @POST("feedback")
    Single<RestResponse> sendFeedback(@Field("user_id") String userId, @Field("feedback") String feedback);

    /**
     * Paged by limit and offset; the token decides whose notifications are returned.
     */
    @GET("notification/list")
    Single<Notification> getNotifications(@Header("Authorization") String token, @Query("limit") int limit,
                                     @Query("offset") int offset);

    // Posts

    @GET("post/list")
    Single<Video> getVideos(@Query("type") String type, @Query("keyword") String keyword, @Query("limit") int limit,
                       @Query("offset") int offset, @Query("my_user_id") String myUserId);

    /**
     * The order is user_id, limit, offset, my_user_id; both ids are Strings, so a swapped pair
     * still compiles.
     */
    @GET("post/by_user")
    Single<Video> getUserVideos(@Query("user_id") String userId, @Query("limit") int limit, @Query("offset") int offset,
                           @Query("my_user_id") String myUserId);

    /**
     * Same parameter order as getUserVideos.
     */
    @GET("post/liked")
    Single<Video> getUserLikedVideos(@Query("user_id") String userId, @Query("limit") int limit,
                                @Query("offset") int offset, @Query("my_user_id") String myUserId);

    /**
     * hash_tag takes the tag name, the same value HashtagAdapter passes to the player.
     */
    @GET("post/by_hashtag")
    Single<Video> getTagVideos(@Query("hash_tag") String hashTag, @Query("limit") int limit, @Query("offset") int offset,
                          @Query("my_user_id") String myUserId);

    /**
     * The keyword comes first, then paging, then the viewer.
     */
    @GET("post/search")
    Single<Video> searchVideos(@Query("keyword") String keyword, @Query("limit") int limit, @Query("offset") int offset,
                          @Query("my_user_id") String myUserId);

    /**
     * Unlike the other post lists, limit and offset come before sound_id here.
     */
    @GET("post/by_sound")
    Single<Video> getSoundVideos(@Query("limit") int limit, @Query("offset") int offset, @Query("sound_id") String soundId,
                            @Query("my_user_id") String myUserId);

    /**
     * Returns hashtag entries with their videos, and each entry fills one SearchAdapter row.
     */
    @GET("explore")
    Single<Explore> getExplore(@Query("limit") int limit, @Query("offset") int offset,
                          @Query("my_user_id") String myUserId);

    /**
     * Sends the text fields and four file parts in one multipart request: the video, its image,
     * the sound and the sound image.
     */
    @Multipart
    @POST("post/upload")
    Single<RestResponse> uploadPost(@Header("Authorization") String token, @PartMap Map<String, RequestBody> fields,
                               @Part MultipartBody.Part postVideo, @Part MultipartBody.Part postImage,
                               @Part MultipartBody.Part postSound, @Part MultipartBody.Part soundImage);

    /**
     * The token must belong to a user the server allows to delete the post.
     */
    @FormUrlEncoded
    @POST("post/delete")
    Single<RestResponse> deletePost(@Header("Authorization") String token, @Field("post_id") String postId);

    /** Counts a view (same action as addPostView). */
    @FormUrlEncoded
    @POST("post/view")
    Single<RestResponse> updateViewCount(@Field("post_id") String postId);

    /**
     * Has no Authorization header, so the view is counted without identifying the viewer.
     */
    @FormUrlEncoded
    @POST("post/view")
    Single<RestResponse> addPostView(@Field("post_id") String postId);

    /** Likes or unlikes the post for the token's user (same action as saveVideo). */
    @FormUrlEncoded
    @POST("post/like")
    Single<RestResponse> fetchDetail(@Header("Authorization") String token, @Field("post_id") String postId);

    /**
     * Same request as fetchDetail.
     */
    @FormUrlEncoded
    @POST("post/like")
    Single<RestResponse> saveVideo(@Header("Authorization") String token, @Field("post_id") String postId);

    /** Counts a download (same action as registerDownload). */
    @FormUrlEncoded
    @POST("post/download")
    Single<RestResponse> updateDownloadCount(@Header("Authorization") String token, @Field("post_id") String postId);

    /**
     * Same request as updateDownloadCount.
     */
    @FormUrlEncoded
    @POST("post/download")
    Single<RestResponse> registerDownload(@Header("Authorization") String token, @Field("post_id") String postId);

    /**
     * All seven fields are sent together in a single form post.
     */
    @FormUrlEncoded
    @POST("report/add")
    Single<RestResponse> reportPost(@Header("Authorization") String token, @Field("report_type") int reportType,
                               @Field("post_id") String postId, @Field("user_id") String userId,
                               @Field("reason") String reason, @Field("description") String description,
                               @Field("contact_info") String contactInfo);

    // Comments

    @GET("comment/list")
    Single<Comment> getComments(@Query("post_id") String postId, @Query("limit") int limit, @Query("offset") int offset);

    /** Adds a comment (the player's comment box calls it as search). */
    @FormUrlEncoded
    @POST("comment/add")
    Single<RestResponse> addComment(@Header("Authorization") String token, @Field("post_id") String postId,
                               @Field("comment") String comment);

    /**
     * Same request as addComment.
     */
    @FormUrlEncoded
    @POST("comment/add")
    Single<RestResponse> search(@Header("Authorization") String token, @Field("post_id") String postId,
                           @Field("comment") String comment);

    /**
     * The form field is named comments_id, with the s, not comment_id.
     */
    @FormUrlEncoded
    @POST("comment/delete")
    Single<RestResponse> deleteComment(@Header("Authorization") String token, @Field("comments_id") String commentsId);

    // Sounds

    @GET("sound/trending")
    Single<Musics> getTrendingSounds(@Header("Authorization") String token);

    /** Body {"sound_ids": [...]}. */
    @POST("sound/favourites")
    Single<Musics> getFavoriteSounds(@Header("Authorization") String token, @Body JsonObject soundIds);

    // Coins and wallet

    /** Sends coins to a user (same action as postComment). */
    @FormUrlEncoded
    @POST("wallet/send_coin")
    Single<RestResponse> report(@Header("Authorization") String token, @Field("coin") String coin,
                           @Field("to_user_id") String toUserId);

    /**
     * Same request as report. coin is sent as a String.
     */
    @FormUrlEncoded
    @POST("wallet/send_coin")
    Single<RestResponse> postComment(@Header("Authorization") String token, @Field("coin") String coin,
                                @Field("to_user_id") String toUserId);

    /**
     * Has no token, so the plans can be loaded before login.
     */
    @GET("wallet/coin_plans")
    Single<CoinPlan> getCoinPlans();

    /**
     * Only the plan id is sent; the token decides whose wallet is credited.
     */
    @FormUrlEncoded
    @POST("wallet/purchase")
    Single<RestResponse> purchaseCoin(@Header("Authorization") String token, @Field("coin_plan_id") String coinPlanId);

    /**
     * The wallet belongs to the token's user, so no user id is sent.
     */
    @GET("wallet/my_wallet")
    Single<MyWallet> getMyWallet(@Header("Authorization") String token);

    /**
     * Has no token.
     */
    @GET("wallet/coin_rate")
    Single<CoinRate> getCoinRate();

    /**
     * Has no token.
     */
    @GET("wallet/rewarding_actions")
    Single<RewardingActions> getRewardingActions();

    /**
     * amount is sent as a String field along with the chosen payment method.
     */
    @FormUrlEncoded
    @POST("wallet/redeem")
    Single<RestResponse> redeemRequest(@Header("Authorization") String token, @Field("amount") String amount,
                                  @Field("payment_method") String paymentMethod);
}
