// Part of the replacement backend standing in for the unreachable API: the in-memory store and every API call's
// work on it (users, tokens, posts, likes, comments, follows, sounds, notifications, wallet, uploaded files).
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Keeps the backend's state in memory and answers each API call in call, which finds the caller by
 * token, refuses NEEDS_USER paths without one, and returns a status map, or null for an unknown
 * path. The constructor loads seed.json, raises the id counters to the highest seeded ids, makes
 * placeholder PNG, MP4 or MP3 bytes for blank media names, and replays seeded follows, likes and
 * comments through the live methods, so they can also raise notifications. Lists are built newest
 * first by reversing insertion order, then cut by offset and limit. call and the reads for the
 * server and tests are synchronized on the store.
 */
final class Store {

    // Records as kept (field names map to the seed's snake_case keys).
    static final class User {
        String userId, loginType = "", identity = "", fullName = "", userName = "", userProfile = "";
        String bio = "", fbUrl = "", instaUrl = "", youtubeUrl = "", verification = "";
        boolean isVerify;
        int coins, dailyCheckin, timeSpent, videoUpload, fromYourFans, purchased, spent, pending, withdrawn;
    }

    static final class Post {
        String postId, userId, postDescription = "", postHashTag = "", language = "", soundId = "", postVideo = "", postImage = "";
        int views, downloads;
        transient Set<String> likes = new LinkedHashSet<>();
        transient List<String> tags = new ArrayList<>();
    }

    static final class Sound {
        String soundId, soundTitle = "", singer = "", duration = "", sound = "", soundImage = "";
    }

    static final class Comment {
        String commentsId, postId, userId, comment;
    }

    static final class Notice {
        String userId, senderUserId, notificationType, message;
    }

    static final class Plan {
        String coinPlanId, coinPlanPrice = "";
        int coinAmount;
    }

    static final class Action {
        String rewardingActionId;
        int coin;
    }

    static final class Seed {
        String coinValue = "0";
        Map<String, String> pages = new HashMap<>();
        List<User> users = new ArrayList<>();
        List<Sound> sounds = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Map<String, String>> follows = new ArrayList<>();
        List<Map<String, String>> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Notice> notifications = new ArrayList<>();
        List<Plan> coinPlans = new ArrayList<>();
        List<Action> rewardingActions = new ArrayList<>();
    }

    private static final Set<String> NEEDS_USER = new HashSet<>(Arrays.asList("user/logout", "user/update_profile",
            "user/verify", "user/follow", "user/topics", "notification/list", "post/upload", "post/delete", "post/like",
            "comment/add", "comment/delete", "wallet/send_coin", "wallet/purchase", "wallet/my_wallet", "wallet/redeem"));
    private static final int[] PALETTE = {0xE53935, 0x1E88E5, 0x43A047, 0xFDD835, 0x8E24AA, 0xFB8C00, 0x00ACC1,
            0x6D4C41, 0xD81B60, 0x3949AB, 0x7CB342, 0x546E7A};

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Sound> sounds = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<String[]> follows = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private Seed seed;
    private int colour;

    /** A store filled from the classpath resource backend/seed.json. */
    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            return new Store(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("replacement backend: cannot read seed.json", e);
        }
    }

    private Store(Reader json) {
        seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(json, Seed.class);
        for (User u : seed.users) {
            bump("user", u.userId);
            if (u.userProfile.isEmpty()) {
                u.userProfile = generate("avatar_" + u.userId + ".png");
            }
            users.put(u.userId, u);
        }
        for (Sound s : seed.sounds) {
            bump("sound", s.soundId);
            s.sound = s.sound.isEmpty() ? generate("sound_" + s.soundId + ".mp3") : s.sound;
            s.soundImage = s.soundImage.isEmpty() ? generate("soundimg_" + s.soundId + ".png") : s.soundImage;
            sounds.put(s.soundId, s);
        }
        for (Post p : seed.posts) {
            bump("post", p.postId);
            p.postVideo = p.postVideo.isEmpty() ? generate("video_" + p.postId + ".mp4") : p.postVideo;
            p.postImage = p.postImage.isEmpty() ? generate("thumb_" + p.postId + ".png") : p.postImage;
            p.tags = tags(p.postHashTag);
            posts.put(p.postId, p);
        }
        notices.addAll(seed.notifications);
        for (Map<String, String> f : seed.follows) {
            follow(users.get(f.get("from")), f.get("to"));
        }
        for (Map<String, String> l : seed.likes) {
            like(users.get(l.get("user_id")), posts.get(l.get("post_id")));
        }
        for (Comment c : seed.comments) {
            addComment(users.get(c.userId), posts.get(c.postId), c.comment);
        }
    }

    /** Answers the API call at path (relative to app/api/); null when there is no such call. */
    synchronized Map<String, Object> call(String path, Req r) {
        User me = users.get(tokens.get(r.token));
        if (NEEDS_USER.contains(path) && me == null) {
            return fail("login required");
        }
        String viewer = r.str("my_user_id");
        Post post = posts.get(r.str("post_id"));
        switch (path) {
            case "user/login":
                return login(r);
            case "user/logout":
                tokens.remove(r.token);
                return ok();
            case "user/profile": {
                User u = users.get(r.str("user_id"));
                return u == null ? fail("no such user") : ok("data", userData(u, viewer, null));
            }
            case "user/check_username":
                return nameFree(r.str("user_name"), null) ? ok() : fail("user name taken");
            case "user/update_profile":
                return updateProfile(me, r);
            case "user/verify":
                record("verifications", map("user_id", me.userId, "id_number", r.str("id_number"), "name", r.str("name"),
                        "address", r.str("address"),
                        "photo_id_image", keep("idphoto_" + me.userId + "_" + newId("file"), r.file("photo_id_image"), "jpg"),
                        "photo_with_id_image", keep("idselfie_" + me.userId + "_" + newId("file"), r.file("photo_with_id_image"), "jpg")));
                me.verification = "pending";
                return ok();
            case "user/search": {
                String k = r.str("keyword").toLowerCase();
                return ok("data", page(users.values().stream()
                        .filter(u -> (u.userName + " " + u.fullName).toLowerCase().contains(k))
                        .map(u -> map("user_id", u.userId, "full_name", u.fullName, "user_name", u.userName,
                                "user_profile", u.userProfile, "is_verify", u.isVerify,
                                "user_follower_count", count(f -> f[1].equals(u.userId)), "user_post_count", postsOf(u.userId).size()))
                        .collect(Collectors.toList()), r));
            }
            case "user/follow":
                return follow(me, r.str("to_user_id"));
            case "user/followers":
            case "user/following":
                return followRows(r.str("user_id"), path.endsWith("followers"), r);
            case "user/topics":
                record("topics", map("user_id", me.userId, "topics", r.str("topics")));
                return ok();
            case "feedback":
                if (r.str("feedback").isEmpty()) {
                    return fail("feedback is empty");
                }
                record("feedback", map("user_id", r.str("user_id"), "feedback", r.str("feedback")));
                return ok();
            case "notification/list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Notice n : newestFirst(notices)) {
                    if (n.userId.equals(me.userId)) {
                        User s = users.get(n.senderUserId);
                        rows.add(map("sender_user_id", n.senderUserId, "full_name", s == null ? "Admin" : s.fullName,
                                "user_profile", s == null ? "" : s.userProfile, "notification_type", n.notificationType,
                                "message", n.message));
                    }
                }
                return ok("data", page(rows, r));
            }
            case "post/list": {
                String type = r.str("type");
                String keyword = r.str("keyword").toLowerCase();
                return videos(p -> (!type.equals("following") || follows(viewer, p.userId)) && text(p).contains(keyword), r);
            }
            case "post/by_user":
                return videos(p -> p.userId.equals(r.str("user_id")), r);
            case "post/liked":
                return videos(p -> p.likes.contains(r.str("user_id")), r);
            case "post/by_hashtag": {
                String tag = r.str("hash_tag").replace("#", "").toLowerCase();
                return videos(p -> p.tags.contains(tag), r);
            }
            case "post/search": {
                String k = r.str("keyword").replace("#", "").toLowerCase();
                return videos(p -> text(p).contains(k), r);
            }
            case "post/by_sound": {
                Sound s = sounds.get(r.str("sound_id"));
                if (s == null) {
                    return fail("no such sound");
                }
                Map<String, Object> answer = videos(p -> p.soundId.equals(s.soundId), r);
                answer.put("sound_data", soundData(s));
                return answer;
            }
            case "explore":
                return explore(r);
            case "post/upload":
                return upload(me, r);
            case "post/delete":
                if (post == null || !post.userId.equals(me.userId)) {
                    return fail("not your post");
                }
                posts.remove(post.postId);
                comments.removeIf(c -> c.postId.equals(post.postId));
                files.remove(post.postVideo);
                files.remove(post.postImage);
                return ok();
            case "post/view":
                if (post == null) {
                    return fail("no such post");
                }
                post.views++;
                return ok("post_view_count", String.valueOf(post.views));
            case "post/download":
                if (post == null) {
                    return fail("no such post");
                }
                post.downloads++;
                return ok("post_download_count", String.valueOf(post.downloads));
            case "post/like":
                if (post == null) {
                    return fail("no such post");
                }
                return ok("video_is_liked", like(me, post), "post_likes_count", String.valueOf(post.likes.size()));
            case "report/add":
                record("reports", map("reporter_id", me == null ? "" : me.userId, "report_type", r.num("report_type", 0),
                        "post_id", r.str("post_id"), "user_id", r.str("user_id"), "reason", r.str("reason"),
                        "description", r.str("description"), "contact_info", r.str("contact_info")));
                return ok();
            case "comment/list":
                if (post == null) {
                    return fail("no such post");
                }
                return ok("data", page(newestFirst(comments).stream().filter(c -> c.postId.equals(post.postId))
                        .map(this::commentData).collect(Collectors.toList()), r));
            case "comment/add":
                if (post == null) {
                    return fail("no such post");
                }
                return ok("comments_id", addComment(me, post, r.str("comment")).commentsId);
            case "comment/delete": {
                Comment c = comments.stream().filter(x -> x.commentsId.equals(r.str("comments_id"))).findFirst().orElse(null);
                if (c == null || !c.userId.equals(me.userId)) {
                    return fail("not your comment");
                }
                comments.remove(c);
                return ok();
            }
            case "sound/trending": {
                List<Sound> list = new ArrayList<>(sounds.values());
                list.sort(Comparator.comparingLong(s -> -posts.values().stream().filter(p -> p.soundId.equals(s.soundId)).count()));
                return ok("data", list.stream().map(this::soundData).collect(Collectors.toList()));
            }
            case "sound/favourites": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement id : r.json.getAsJsonArray("sound_ids")) {
                    Sound s = sounds.get(id.getAsString());
                    if (s != null) {
                        rows.add(soundData(s));
                    }
                }
                return ok("data", rows);
            }
            case "wallet/send_coin": {
                int coin = r.num("coin", 0);
                User to = users.get(r.str("to_user_id"));
                if (to == null || to == me) {
                    return fail("cannot send coins there");
                }
                if (me.coins < coin) {
                    return fail("not enough coins");
                }
                me.coins -= coin;
                me.spent += coin;
                to.coins += coin;
                to.fromYourFans += coin;
                notify(to.userId, me, "send_coin", me.fullName + " sent you " + coin + " coins");
                return ok("my_wallet", me.coins);
            }
            case "wallet/coin_plans":
                return ok("data", seed.coinPlans.stream().map(p -> map("coin_plan_id", p.coinPlanId,
                        "coin_amount", String.valueOf(p.coinAmount), "coin_plan_price", p.coinPlanPrice)).collect(Collectors.toList()));
            case "wallet/purchase": {
                Plan plan = seed.coinPlans.stream().filter(p -> p.coinPlanId.equals(r.str("coin_plan_id"))).findFirst().orElse(null);
                if (plan == null) {
                    return fail("no such plan");
                }
                if (!paid.remove(me.userId + "/" + plan.coinPlanId)) {
                    return fail("payment required");
                }
                me.coins += plan.coinAmount;
                me.purchased += plan.coinAmount;
                return ok("my_wallet", me.coins);
            }
            case "wallet/my_wallet":
                return ok("my_wallet", me.coins, "total_earning", me.dailyCheckin + me.timeSpent + me.videoUpload + me.fromYourFans,
                        "total_spending", me.spent, "total_pending", me.pending, "total_withdrawal", me.withdrawn,
                        "time_spent", me.timeSpent, "daily_checkin", me.dailyCheckin, "video_upload", me.videoUpload,
                        "from_your_fans", me.fromYourFans, "purchased", me.purchased);
            case "wallet/coin_rate":
                return ok("coin_value", seed.coinValue);
            case "wallet/rewarding_actions":
                return ok("data", seed.rewardingActions.stream().map(a -> map("rewarding_action_id", a.rewardingActionId,
                        "coin", a.coin)).collect(Collectors.toList()));
            case "wallet/redeem": {
                int amount = r.num("amount", 0);
                if (amount <= 0 || amount > me.coins) {
                    return fail("amount exceeds the balance");
                }
                me.coins -= amount;
                me.pending += amount;
                record("redeems", map("user_id", me.userId, "amount", amount, "payment_method", r.str("payment_method")));
                return ok("my_wallet", me.coins);
            }
            default:
                return null;
        }
    }

    // ---- calls with more work

    private Map<String, Object> login(Req r) {
        String identity = r.str("identity");
        String type = r.str("login_type");
        User u = users.values().stream().filter(x -> x.identity.equals(identity) && x.loginType.equals(type))
                .findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.userId = newId("user");
            u.loginType = type;
            u.identity = identity;
            // With no user name sent, a name is made from the e-mail's local part, else the full name, else the identity.
            String wanted = Stream.of(r.str("user_name"), r.str("user_email").replaceAll("@.*", ""), r.str("full_name"), identity)
                    .map(name -> name.replaceAll("[^A-Za-z0-9_.]", "").toLowerCase())
                    .filter(name -> !name.isEmpty()).findFirst().orElse("");
            u.userName = wanted;
            for (int n = 1; !nameFree(u.userName, null); n++) {
                u.userName = wanted + n;
            }
            u.fullName = r.str("full_name").isEmpty() ? u.userName : r.str("full_name");
            u.userProfile = generate("avatar_" + u.userId + ".png");
            users.put(u.userId, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return ok("data", userData(u, null, token));
    }

    private Map<String, Object> updateProfile(User me, Req r) {
        String name = r.str("user_name");
        if (r.fields.containsKey("user_name") && !nameFree(name, me)) {
            return fail("user name taken");
        }
        me.userName = r.fields.containsKey("user_name") ? name : me.userName;
        me.fullName = r.fields.containsKey("full_name") ? r.str("full_name") : me.fullName;
        me.bio = r.fields.containsKey("bio") ? r.str("bio") : me.bio;
        me.fbUrl = r.fields.containsKey("fb_url") ? r.str("fb_url") : me.fbUrl;
        me.instaUrl = r.fields.containsKey("insta_url") ? r.str("insta_url") : me.instaUrl;
        me.youtubeUrl = r.fields.containsKey("youtube_url") ? r.str("youtube_url") : me.youtubeUrl;
        if (r.file("user_profile") != null) {
            me.userProfile = keep("avatar_" + me.userId + "_" + newId("file"), r.file("user_profile"), "jpg");
        }
        return ok("data", userData(me, null, r.token));
    }

    private Map<String, Object> upload(User me, Req r) {
        Post p = new Post();
        p.postId = newId("post");
        p.userId = me.userId;
        p.postDescription = r.str("post_description");
        p.postHashTag = r.str("post_hash_tag");
        p.language = r.str("language");
        p.tags = tags(p.postHashTag);
        p.postVideo = keep("video_" + p.postId, r.file("post_video"), "mp4");
        p.postImage = keep("thumb_" + p.postId, r.file("post_image"), "jpg");
        if (!r.str("sound_id").isEmpty()) {
            if (!sounds.containsKey(r.str("sound_id"))) {
                return fail("no such sound");
            }
            p.soundId = r.str("sound_id");
        } else {
            Sound s = new Sound();
            s.soundId = newId("sound");
            s.soundTitle = r.str("sound_title");
            s.singer = r.str("singer");
            s.duration = r.str("duration");
            s.sound = keep("sound_" + s.soundId, r.file("post_sound"), "mp3");
            s.soundImage = r.file("sound_image") != null ? keep("soundimg_" + s.soundId, r.file("sound_image"), "jpg") : p.postImage;
            sounds.put(s.soundId, s);
            p.soundId = s.soundId;
        }
        posts.put(p.postId, p);
        for (Action a : seed.rewardingActions) {
            if (a.rewardingActionId.equals("2")) {           // the app's id for the upload reward
                me.coins += a.coin;
                me.videoUpload += a.coin;
            }
        }
        return ok("post_id", p.postId);
    }

    private Map<String, Object> explore(Req r) {
        Map<String, List<Post>> byTag = new LinkedHashMap<>();
        for (Post p : newestFirst(posts.values())) {
            for (String t : p.tags) {
                byTag.computeIfAbsent(t, k -> new ArrayList<>()).add(p);
            }
        }
        List<String> tags = new ArrayList<>(byTag.keySet());
        tags.sort(Comparator.comparingInt(t -> -byTag.get(t).size()));
        String viewer = r.str("my_user_id");
        return ok("data", page(tags, r).stream().map(t -> map("hash_tag_name", t,
                "hash_tag_videos", byTag.get(t).stream().limit(10).map(p -> postData(p, viewer)).collect(Collectors.toList())))
                .collect(Collectors.toList()));
    }

    private Map<String, Object> follow(User me, String to) {
        User target = users.get(to);
        if (target == null || target == me) {
            return fail("no such user");
        }
        boolean now = !follows.removeIf(f -> f[0].equals(me.userId) && f[1].equals(to));
        if (now) {
            follows.add(new String[]{me.userId, to});
            notify(to, me, "following", me.fullName + " started following you");
        }
        return ok("is_follow", now);
    }

    private Map<String, Object> followRows(String userId, boolean followers, Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] f : newestFirst(follows)) {
            if (f[followers ? 1 : 0].equals(userId)) {
                User other = users.get(f[followers ? 0 : 1]);
                rows.add(map("from_user_id", f[0], "to_user_id", f[1], "full_name", other.fullName,
                        "user_name", other.userName, "user_profile", other.userProfile, "is_verify", other.isVerify));
            }
        }
        return ok("data", page(rows, r));
    }

    /** Toggles me's like on the post; true when it is now liked. */
    private boolean like(User me, Post p) {
        if (p.likes.remove(me.userId)) {
            return false;
        }
        p.likes.add(me.userId);
        notify(p.userId, me, "liked_video", me.fullName + " liked your video");
        return true;
    }

    private Comment addComment(User me, Post p, String text) {
        Comment c = new Comment();
        c.commentsId = newId("comment");
        c.postId = p.postId;
        c.userId = me.userId;
        c.comment = text;
        comments.add(c);
        notify(p.userId, me, "comment_video", me.fullName + " commented: " + text);
        return c;
    }

    private void notify(String to, User sender, String type, String message) {
        if (!to.equals(sender.userId)) {
            Notice n = new Notice();
            n.userId = to;
            n.senderUserId = sender.userId;
            n.notificationType = type;
            n.message = message;
            notices.add(n);
        }
    }

    // ---- views of the records as the app's models read them

    private Map<String, Object> videos(Predicate<Post> filter, Req r) {
        List<Post> all = newestFirst(posts.values()).stream().filter(filter).collect(Collectors.toList());
        String viewer = r.str("my_user_id");
        return ok("post_count", all.size(), "data", page(all, r).stream().map(p -> postData(p, viewer)).collect(Collectors.toList()));
    }

    private Map<String, Object> postData(Post p, String viewer) {
        User u = users.get(p.userId);
        Sound s = sounds.containsKey(p.soundId) ? sounds.get(p.soundId) : new Sound();
        return map("post_id", p.postId, "user_id", p.userId, "full_name", u.fullName, "user_name", u.userName,
                "user_profile", u.userProfile, "is_verify", u.isVerify, "post_description", p.postDescription,
                "post_hash_tag", String.join(",", p.tags), "language", p.language, "post_video", p.postVideo,
                "post_image", p.postImage, "post_view_count", String.valueOf(p.views),
                "post_likes_count", String.valueOf(p.likes.size()),
                "post_comments_count", (int) comments.stream().filter(c -> c.postId.equals(p.postId)).count(),
                "post_download_count", String.valueOf(p.downloads), "dummy_like_count", p.likes.size(),
                "dummy_download_count", p.downloads, "video_is_liked", p.likes.contains(viewer),
                "sound_id", p.soundId, "sound", s.sound, "sound_title", s.soundTitle, "sound_image", s.soundImage);
    }

    private Map<String, Object> userData(User u, String viewer, String token) {
        Map<String, Object> m = map("user_id", u.userId);
        if (token != null) {
            m.put("token", token);
        }
        m.putAll(map("full_name", u.fullName, "user_name", u.userName, "user_profile", u.userProfile, "bio", u.bio,
                "fb_url", u.fbUrl, "insta_url", u.instaUrl, "youtube_url", u.youtubeUrl,
                "followers_count", count(f -> f[1].equals(u.userId)), "following_count", count(f -> f[0].equals(u.userId)),
                "my_post_likes", postsOf(u.userId).stream().mapToInt(p -> p.likes.size()).sum(),
                "is_verify", u.isVerify, "verification_status", u.verification, "is_follow", follows(viewer, u.userId)));
        return m;
    }

    private Map<String, Object> commentData(Comment c) {
        User u = users.get(c.userId);
        return map("comments_id", c.commentsId, "user_id", c.userId, "user_name", u.userName, "user_profile", u.userProfile,
                "is_verify", u.isVerify, "comment", c.comment);
    }

    private Map<String, Object> soundData(Sound s) {
        return map("sound_id", s.soundId, "sound", s.sound, "sound_title", s.soundTitle, "sound_image", s.soundImage,
                "singer", s.singer, "duration", s.duration);
    }

    // ---- small helpers

    private boolean follows(String from, String to) {
        return follows.stream().anyMatch(f -> f[0].equals(from) && f[1].equals(to));
    }

    private int count(Predicate<String[]> which) {
        return (int) follows.stream().filter(which).count();
    }

    private List<Post> postsOf(String userId) {
        return posts.values().stream().filter(p -> p.userId.equals(userId)).collect(Collectors.toList());
    }

    private boolean nameFree(String name, User self) {
        return users.values().stream().noneMatch(u -> u != self && u.userName.equalsIgnoreCase(name));
    }

    private String text(Post p) {
        User u = users.get(p.userId);
        return (p.postDescription + " " + String.join(" ", p.tags) + " " + u.userName + " " + u.fullName).toLowerCase();
    }

    /** The post's hashtags, as the app sends them: comma-separated, without "#". */
    private static List<String> tags(String given) {
        List<String> tags = new ArrayList<>();
        for (String t : given.toLowerCase().split(",")) {
            if (!t.isEmpty() && !tags.contains(t)) {
                tags.add(t);
            }
        }
        return tags;
    }

    private static <T> List<T> newestFirst(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> page(List<T> list, Req r) {
        int from = Math.min(r.num("offset", 0), list.size());
        int to = Math.min(from + r.num("limit", 10), list.size());
        return new ArrayList<>(list.subList(from, to));
    }

    private String newId(String kind) {
        return String.valueOf(counters.merge(kind, 1, Integer::sum));
    }

    private void bump(String kind, String id) {
        counters.merge(kind, Integer.parseInt(id), Math::max);
    }

    private void record(String kind, Map<String, Object> entry) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    /** Keeps an uploaded file as base.ext (its own extension when it has one); "" when there is no file. */
    private String keep(String base, Req.Upload up, String ext) {
        if (up == null) {
            return "";
        }
        Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(up.filename);
        String name = base + "." + (m.find() ? m.group(1).toLowerCase() : ext);
        files.put(name, up.bytes);
        return name;
    }

    /** Makes placeholder media for a seeded or new record: a 16x16 PNG of the next colour, or short MP4/MP3 bytes. */
    private String generate(String name) {
        if (name.endsWith(".png")) {
            files.put(name, png(PALETTE[colour++ % PALETTE.length]));
        } else if (name.endsWith(".mp4")) {
            files.put(name, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
        } else {
            files.put(name, new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0});
        }
        return name;
    }

    private static byte[] png(int rgb) {
        int size = 16;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16);
                rows.write(rgb >> 8);
                rows.write(rgb);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            z.write(rows.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String contentType(String name) {
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase()) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            default: return "application/octet-stream";
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> m = map("status", true);
        m.putAll(map(keysAndValues));
        return m;
    }

    static Map<String, Object> fail(String message) {
        return map("status", false, "message", message);
    }

    // ---- reads for the server and for tests

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized String page(String name) {
        return seed.pages.get(name);
    }

    synchronized Map<String, Object> post(String postId) {
        return posts.containsKey(postId) ? postData(posts.get(postId), "") : null;
    }

    synchronized List<Map<String, Object>> posts() {
        return newestFirst(posts.values()).stream().map(p -> postData(p, "")).collect(Collectors.toList());
    }

    synchronized Map<String, Object> user(String userId) {
        return users.containsKey(userId) ? userData(users.get(userId), null, null) : null;
    }

    synchronized int coins(String userId) {
        return users.containsKey(userId) ? users.get(userId).coins : 0;
    }

    synchronized boolean following(String fromUserId, String toUserId) {
        return follows(fromUserId, toUserId);
    }

    synchronized List<Map<String, Object>> records(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, Collections.emptyList()));
    }

    synchronized void markPaid(String userId, String planId) {
        paid.add(userId + "/" + planId);
    }
}
