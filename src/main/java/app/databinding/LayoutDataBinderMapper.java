/*
 * Turns an inflated Android layout into its generated data-binding object and resolves a root
 * view's tag string back to a layout resource id. INTERNAL_LAYOUT_IDS maps each supported R.layout
 * id to a dense index from 1 to 72, and getDataBinder switches on that index. Each case checks the
 * root view's tag against one expected string before constructing that layout's binding class.
 * LayoutIdLookup holds the reverse table, from tag string to R.layout id, used by getLayoutId.
 * collectDependencies returns further mappers for bindings this class does not cover. Adding a
 * layout means keeping the imports, both tables and the switch in agreement.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvetor.wowtok.R;

import app.databinding2.CameraRecordBinding;
import app.databinding2.EditProfileBinding;
import app.databinding2.HeaderBinding;
import app.databinding2.UserProfileBinding;
import app.databinding2.HashtagListBinding;
import app.databinding2.TabsBindingImpl;
import app.databinding2.UserProfileBindingImpl;
import app.databinding2.CommentInputBindingImpl;
import app.databinding2.ScannerActivityBinding;
import app.databinding2.RedeemBindingImpl;
import app.databinding2.SearchBindingImpl;
import app.databinding2.SettingsBindingImpl;
import app.databinding2.SplashPageBinding;
import app.databinding2.SoundDetailBinding;
import app.databinding2.PlaceholderBinding;
import app.databinding2.VerifyFormBinding;
import app.databinding2.EarningsFragmentBinding;
import app.databinding2.WebViewBinding;
import app.databinding2.NativeAdBindingImpl;
import app.databinding2.ItemRootBindingImpl;
import app.databinding2.ToastMessageBinding;
import app.databinding2.ChildImageBinding;
import app.databinding2.ProgressCardBindingImpl;
import app.databinding2.TermsBindingImpl;
import app.databinding2.ItemSegmentBindingImpl;
import app.databinding2.CommentSheetBinding;
import app.databinding2.RefreshListFragmentBinding;
import app.databinding2.FollowListBinding;
import app.databinding2.HomeTabsBinding;
import app.databinding2.ContentListBinding;
import app.databinding2.SearchBarBinding;
import app.databinding2.BannerBindingImpl;
import app.databinding2.RefreshListBindingImpl;
import app.databinding2.FragmentProfileVideosBinding;
import app.databinding2.RecyclerBindingImpl;
import app.databinding2.ReportBindingImpl;
import app.databinding2.SearchFragmentBindingImpl;
import app.databinding2.CategoryBinding;
import app.databinding2.RecyclerItemBinding;
import app.databinding2.VideoActionsBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.FrameIncludeBinding;
import app.databinding2.CoinPlanItemBinding;
import app.databinding2.CommentBindingImpl;
import app.databinding2.CommentSheetBindingImpl;
import app.databinding2.VideoUserBinding;
import app.databinding2.FollowerUserBinding;
import app.databinding2.PrivacyBindingImpl;
import app.databinding2.ItemSoundBindingImpl;
import app.databinding2.CategoryItemBinding;
import app.databinding2.ExploreHashtagBinding;
import app.databinding2.VideoItemBinding;
import app.databinding2.VideoBindingImpl;
import app.databinding2.PostEditBindingImpl;
import app.databinding2.VideoViewCountBinding;
import app.databinding2.VideoDetailBinding;
import app.databinding2.ParentChildBindingImpl;
import app.databinding2.MusicHomeBindingImpl;
import app.databinding2.ItemTextBindingImpl;
import app.databinding2.LanguageDialogBinding;
import app.databinding2.TipAmountBinding;
import app.databinding2.SendResultBinding;
import app.databinding2.AdBrandItemBinding;
import app.databinding2.FragmentProfileBinding;
import app.databinding2.HashtagVideoBindingImpl;
import app.databinding2.LanguageOptionsBindingImpl;
import app.databinding2.NotificationItemBindingImpl;
import app.databinding2.PhotoBindingImpl;
import app.databinding2.PhotoSelectSheetBinding;
import app.databinding2.SearchUserItemBindingImpl;
import app.databinding2.ThumbnailBindingImpl;
import app.databinding2.VideoPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and both lookup tables are static and filled once at class load. Every
 * method is a pure lookup over those tables, so one instance can be shared or rebuilt freely.
 * Unsupported layout ids and tags give null or 0 rather than an error. Only a known layout whose
 * root view has a missing or unexpected tag throws.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    // Layout resource id -> internal index used by getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(72);
    static {
        // The index given here must match a case label in getDataBinder's switch. For example,
        // activity_camera maps to 1 and case 1 builds CameraRecordBinding. If the two disagree,
        // the wrong binding class is built or the lookup drops through to null.
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_camera, 1);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_edit_profile, 2);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_fetch_user, 3);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_follower_following, 4);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_hashtag, 5);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_main, 6);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_my_q_r, 7);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_player, 8);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_preview, 9);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_q_r_scan, 10);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_redeem, 11);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_search, 12);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_settings, 13);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_slider, 14);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_sound_videos, 15);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_splash, 16);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_verification, 17);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_wallet, 18);
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_web_view, 19);
        // The index for a layout only selects a switch case. Its value is not stored in any
        // binding, so renumbering is safe as long as this table and the case labels change
        // together.
        INTERNAL_LAYOUT_IDS.put(R.layout.admob_native, 20);
        INTERNAL_LAYOUT_IDS.put(R.layout.btn_add_lyt, 21);
        INTERNAL_LAYOUT_IDS.put(R.layout.custom_toast, 22);
        INTERNAL_LAYOUT_IDS.put(R.layout.dailog_loader, 23);
        INTERNAL_LAYOUT_IDS.put(R.layout.dailog_progress, 24);
        INTERNAL_LAYOUT_IDS.put(R.layout.dailog_term_condition, 25);
        INTERNAL_LAYOUT_IDS.put(R.layout.dailog_upload_progress, 26);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_comment_sheet, 27);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_followers, 28);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_for_u, 29);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_main, 30);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_music_child, 31);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_music_frame, 32);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_music_main, 33);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_notification, 34);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_profile, 35);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_profile_videos, 36);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_purchase_coin_sheet, 37);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_report_sheet, 38);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search, 39);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_item, 40);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_search_music, 41);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_share_sheet, 42);
        // include_recyclerview is registered like any other layout. Lookups by its resource id or
        // by its tag go through the same tables as a top-level screen, and no distinction between
        // included and top-level layouts is kept here.
        INTERNAL_LAYOUT_IDS.put(R.layout.include_recyclerview, 43);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_ads_lay, 44);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_coin_plans, 45);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_comment_list, 46);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_comment_sheet, 47);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_famous_creator, 48);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_follower, 49);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_hashtag_video, 50);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_login, 51);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_music, 52);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_music_category, 53);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_notification, 54);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_photo_select_sheet, 55);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_search_hash_list, 56);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_search_user, 57);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_search_videos, 58);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_sound_videos_list, 59);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_upload_sheet, 60);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_vid_profile_list, 61);
        INTERNAL_LAYOUT_IDS.put(R.layout.item_video_list, 62);
        INTERNAL_LAYOUT_IDS.put(R.layout.layout_progress, 63);
        INTERNAL_LAYOUT_IDS.put(R.layout.lout_music_sheet, 64);
        INTERNAL_LAYOUT_IDS.put(R.layout.lout_popup, 65);
        INTERNAL_LAYOUT_IDS.put(R.layout.lout_sel_lang, 66);
        INTERNAL_LAYOUT_IDS.put(R.layout.lout_sel_lang_filter, 67);
        INTERNAL_LAYOUT_IDS.put(R.layout.lout_send_bubble, 68);
        INTERNAL_LAYOUT_IDS.put(R.layout.lout_send_result_popup, 69);
        INTERNAL_LAYOUT_IDS.put(R.layout.self_native_full, 70);
        INTERNAL_LAYOUT_IDS.put(R.layout.slider_raw, 71);
        // tile_image takes the last index, 72, which equals the declared capacity. A 73rd entry
        // would still work, because SparseIntArray grows as needed, but it would need its own case
        // in the switch below.
        INTERNAL_LAYOUT_IDS.put(R.layout.tile_image, 72);
    }
    /**
     * Builds the binding for a single root view inflated from layoutId. It converts the resource
     * id to an internal index, requires a tag on the view, and then requires that tag to match the
     * one string its layout accepts. The flow for R.layout.activity_main is: the index is 6, the
     * tag must be "layout/activity_main_0", and a TabsBindingImpl is returned. A layout id absent
     * from INTERNAL_LAYOUT_IDS skips all checks and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For an unregistered id the lookup yields 0, not an exception. The guard below uses that
        // value to leave unknown layouts to other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        // Only ids registered above get past this guard. The tag is read and checked only for
        // them, so a view from an unknown layout is never examined, even when it has no tag.
        if(localizedLayoutId > 0) {
            // The tag is read once, as an Object, and reused by the case that matches. The switch
            // compares it with equals on the string literal, so a tag that is not a String simply
            // fails to match and never causes a ClassCastException.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked. This throws a generic
            // RuntimeException, which is separate from the IllegalArgumentException used when a
            // tag is present but wrong.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case below has the same shape: compare the tag, return a new binding on a
            // match, or throw naming the layout and the tag received. No case falls through into
            // the next one, because each case either returns or throws.
            switch(localizedLayoutId) {
                case  1: {
                    // The literal is the receiver of equals, which keeps the comparison free of
                    // null handling. The tag is already known to be non-null at this point. Only
                    // this exact string is accepted for activity_camera, and any other tag text
                    // ends in the exception on the next line.
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new CameraRecordBinding(component, view);
                    }
                    // The message joins the tag with string concatenation, so the received value
                    // is shown through its toString. This points to the mismatched layout without
                    // a debugger.
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_edit_profile_0".equals(tag)) {
                        return new EditProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_fetch_user_0".equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fetch_user is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_follower_following_0".equals(tag)) {
                        // UserProfileBinding is built for activity_follower_following, while the
                        // similarly named UserProfileBindingImpl belongs to activity_my_q_r in
                        // case 7. Only the layout index decides which class is built, never the
                        // class name.
                        return new UserProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follower_following is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_hashtag_0".equals(tag)) {
                        return new HashtagListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hashtag is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // Some cases construct a class whose name ends in Impl and others a class
                        // without that suffix. This mapper treats both the same, calling a
                        // (DataBindingComponent, View) constructor and returning the object as a
                        // ViewDataBinding.
                        return new TabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_my_q_r_0".equals(tag)) {
                        return new UserProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_q_r is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_player_0".equals(tag)) {
                        return new CommentInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        // activity_preview is case 9, yet its binding is VideoPlayerBindingImpl.
                        // The import list orders classes differently from the switch, so a reader
                        // must go by the case label and tag string rather than by position in the
                        // imports.
                        return new VideoPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_q_r_scan_0".equals(tag)) {
                        return new ScannerActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_q_r_scan is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_redeem_0".equals(tag)) {
                        return new RedeemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redeem is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_slider_0".equals(tag)) {
                        // activity_slider returns SplashPageBinding, while activity_splash in case
                        // 16 returns PlaceholderBinding. Each binding class is tied to the layout
                        // whose tag it checks, whatever its name suggests.
                        return new SplashPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_slider is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_sound_videos_0".equals(tag)) {
                        return new SoundDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sound_videos is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/activity_verification_0".equals(tag)) {
                        return new VerifyFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/activity_wallet_0".equals(tag)) {
                        return new EarningsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case  20: {
                    // The tag for this ad layout follows the same "layout/<name>_0" form as every
                    // other entry. Nothing in this mapper treats ad layouts differently from
                    // screens or list items.
                    if ("layout/admob_native_0".equals(tag)) {
                        return new NativeAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for admob_native is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/btn_add_lyt_0".equals(tag)) {
                        return new ItemRootBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for btn_add_lyt is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/custom_toast_0".equals(tag)) {
                        return new ToastMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/dailog_loader_0".equals(tag)) {
                        // Layout names in this group use the spelling "dailog" as it stands. The
                        // tag literal, the R.layout field and the LayoutIdLookup key must all use
                        // that same spelling, or the tag will not match.
                        return new ChildImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_loader is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/dailog_progress_0".equals(tag)) {
                        return new ProgressCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_progress is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/dailog_term_condition_0".equals(tag)) {
                        return new TermsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_term_condition is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/dailog_upload_progress_0".equals(tag)) {
                        return new ItemSegmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dailog_upload_progress is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_comment_sheet_0".equals(tag)) {
                        // CommentSheetBinding belongs to fragment_comment_sheet. The separate
                        // CommentSheetBindingImpl is built in case 47 for item_comment_sheet, so
                        // the two must not be swapped when editing.
                        return new CommentSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_comment_sheet is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/fragment_followers_0".equals(tag)) {
                        return new RefreshListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_for_u_0".equals(tag)) {
                        return new FollowListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_for_u is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new HomeTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_music_child_0".equals(tag)) {
                        return new ContentListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music_child is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_music_frame_0".equals(tag)) {
                        return new SearchBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music_frame is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_music_main_0".equals(tag)) {
                        return new BannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_music_main is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/fragment_notification_0".equals(tag)) {
                        return new RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/fragment_profile_videos_0".equals(tag)) {
                        return new FragmentProfileVideosBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_videos is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/fragment_purchase_coin_sheet_0".equals(tag)) {
                        // fragment_purchase_coin_sheet gives RecyclerBindingImpl, while
                        // include_recyclerview in case 43 gives RecyclerBinding. These are
                        // distinct types, and callers that cast the result need the type named in
                        // the matching case.
                        return new RecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_purchase_coin_sheet is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/fragment_report_sheet_0".equals(tag)) {
                        return new ReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report_sheet is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/fragment_search_item_0".equals(tag)) {
                        return new CategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_item is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/fragment_search_music_0".equals(tag)) {
                        return new RecyclerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_music is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/fragment_share_sheet_0".equals(tag)) {
                        return new VideoActionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_sheet is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/include_recyclerview_0".equals(tag)) {
                        // The binding for this layout is built only when this mapper is handed a
                        // view inflated from include_recyclerview itself. It does not depend on
                        // any other case in the switch.
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/item_ads_lay_0".equals(tag)) {
                        return new FrameIncludeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ads_lay is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/item_coin_plans_0".equals(tag)) {
                        return new CoinPlanItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_coin_plans is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/item_comment_list_0".equals(tag)) {
                        // Each call constructs a new binding object. Nothing is cached per view,
                        // so two calls on the same view give two separate bindings.
                        return new CommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/item_comment_sheet_0".equals(tag)) {
                        return new CommentSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment_sheet is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/item_famous_creator_0".equals(tag)) {
                        return new VideoUserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_famous_creator is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/item_follower_0".equals(tag)) {
                        return new FollowerUserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follower is invalid. Received: " + tag);
                }
                case  50: {
                    if ("layout/item_hashtag_video_0".equals(tag)) {
                        return new HashtagVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hashtag_video is invalid. Received: " + tag);
                }
                case  51: {
                    if ("layout/item_login_0".equals(tag)) {
                        // item_login gives PrivacyBindingImpl. As with every other case, the
                        // pairing is fixed by the index from INTERNAL_LAYOUT_IDS and the tag
                        // literal, not by the class names.
                        return new PrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_login is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/item_music_0".equals(tag)) {
                        return new ItemSoundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/item_music_category_0".equals(tag)) {
                        return new CategoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_music_category is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/item_notification_0".equals(tag)) {
                        return new NotificationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/item_photo_select_sheet_0".equals(tag)) {
                        return new PhotoSelectSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo_select_sheet is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/item_search_hash_list_0".equals(tag)) {
                        return new ExploreHashtagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_hash_list is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/item_search_user_0".equals(tag)) {
                        return new SearchUserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/item_search_videos_0".equals(tag)) {
                        return new VideoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_videos is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/item_sound_videos_list_0".equals(tag)) {
                        // item_sound_videos_list gives VideoBindingImpl, and item_search_videos in
                        // case 58 gives VideoItemBinding. Both tags differ, so a view can only
                        // reach one of them.
                        return new VideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sound_videos_list is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/item_upload_sheet_0".equals(tag)) {
                        return new PostEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_upload_sheet is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/item_vid_profile_list_0".equals(tag)) {
                        return new VideoViewCountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vid_profile_list is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/item_video_list_0".equals(tag)) {
                        return new VideoDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_list is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/layout_progress_0".equals(tag)) {
                        return new ParentChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/lout_music_sheet_0".equals(tag)) {
                        return new MusicHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lout_music_sheet is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/lout_popup_0".equals(tag)) {
                        return new ItemTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lout_popup is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/lout_sel_lang_0".equals(tag)) {
                        return new LanguageDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lout_sel_lang is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/lout_sel_lang_filter_0".equals(tag)) {
                        return new LanguageOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lout_sel_lang_filter is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/lout_send_bubble_0".equals(tag)) {
                        // lout_send_bubble gives TipAmountBinding, and the result popup in the
                        // next case gives SendResultBinding. Both follow the same tag check with
                        // their own literal.
                        return new TipAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lout_send_bubble is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/lout_send_result_popup_0".equals(tag)) {
                        return new SendResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lout_send_result_popup is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/self_native_full_0".equals(tag)) {
                        return new AdBrandItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for self_native_full is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/slider_raw_0".equals(tag)) {
                        return new PhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for slider_raw is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/tile_image_0".equals(tag)) {
                        // This is the last case, for index 72. The switch has no default branch,
                        // but none is reached in practice, because every index put into
                        // INTERNAL_LAYOUT_IDS has a case here.
                        return new ThumbnailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tile_image is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not registered, since every registered index either
        // returns a binding or throws inside the switch. A null result means this mapper has no
        // binding for the id.
        return null;
    }

    /**
     * Multi-root variant of the lookup, for a layout whose content is more than one root view. An
     * empty or null array returns null at once. For a registered layout, only the first view's tag
     * is checked for presence, and a missing tag throws as in the single-view method. Unregistered
     * ids return null without reading any tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Checking length before indexing keeps views[0] below from throwing
        // ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is read. Tags on later views in the array are not
            // examined here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets past the tag check ends here with null, whether or not the layout
        // is registered.
        return null;
    }

    /**
     * Maps a root-view tag string back to its R.layout id through LayoutIdLookup. A null tag or a
     * tag that is not in the table gives 0 rather than an exception. For example,
     * "layout/activity_main_0" gives R.layout.activity_main, while "layout/activity_main_1" or ""
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning 0 before the map lookup gives a null tag the same result as an unknown one, so
        // callers have a single "not found" value to check.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.TAG_TO_LAYOUT_ID.get(tag);
        // The null check is needed because the map stores Integer. Unboxing a null result from get
        // would throw a NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists other mappers that cover bindings outside this class. A new list and new mapper
     * instances are created on every call, and the list is sized for exactly its two entries. The
     * first entry is the data-binding library's base-adapters mapper, and the second is g.j.a.a.
     * Their order in the list is the order in which they are added here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Fully qualified so that it cannot clash with any DataBinderMapperImpl imported or
        // declared in this package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new g.j.a.a());
        return result;
    }

    // View tag -> layout resource id
    public static class LayoutIdLookup {
        /**
         * Sized for 72 entries, one per layout, so this table and INTERNAL_LAYOUT_IDS list the
         * same layouts. Keys are unique strings, and putting the same key twice would keep only
         * the later layout id.
         */
        public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(72);

        static {
            // Each key must equal, character for character, the literal checked in the matching
            // switch case. If it drifts, getLayoutId returns 0 for a tag that getDataBinder would
            // accept, or the other way round.
            TAG_TO_LAYOUT_ID.put("layout/activity_camera_0", R.layout.activity_camera);
            TAG_TO_LAYOUT_ID.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
            TAG_TO_LAYOUT_ID.put("layout/activity_fetch_user_0", R.layout.activity_fetch_user);
            TAG_TO_LAYOUT_ID.put("layout/activity_follower_following_0", R.layout.activity_follower_following);
            TAG_TO_LAYOUT_ID.put("layout/activity_hashtag_0", R.layout.activity_hashtag);
            TAG_TO_LAYOUT_ID.put("layout/activity_main_0", R.layout.activity_main);
            TAG_TO_LAYOUT_ID.put("layout/activity_my_q_r_0", R.layout.activity_my_q_r);
            TAG_TO_LAYOUT_ID.put("layout/activity_player_0", R.layout.activity_player);
            TAG_TO_LAYOUT_ID.put("layout/activity_preview_0", R.layout.activity_preview);
            TAG_TO_LAYOUT_ID.put("layout/activity_q_r_scan_0", R.layout.activity_q_r_scan);
            TAG_TO_LAYOUT_ID.put("layout/activity_redeem_0", R.layout.activity_redeem);
            TAG_TO_LAYOUT_ID.put("layout/activity_search_0", R.layout.activity_search);
            TAG_TO_LAYOUT_ID.put("layout/activity_settings_0", R.layout.activity_settings);
            TAG_TO_LAYOUT_ID.put("layout/activity_slider_0", R.layout.activity_slider);
            TAG_TO_LAYOUT_ID.put("layout/activity_sound_videos_0", R.layout.activity_sound_videos);
            TAG_TO_LAYOUT_ID.put("layout/activity_splash_0", R.layout.activity_splash);
            TAG_TO_LAYOUT_ID.put("layout/activity_verification_0", R.layout.activity_verification);
            TAG_TO_LAYOUT_ID.put("layout/activity_wallet_0", R.layout.activity_wallet);
            TAG_TO_LAYOUT_ID.put("layout/activity_web_view_0", R.layout.activity_web_view);
            TAG_TO_LAYOUT_ID.put("layout/admob_native_0", R.layout.admob_native);
            TAG_TO_LAYOUT_ID.put("layout/btn_add_lyt_0", R.layout.btn_add_lyt);
            TAG_TO_LAYOUT_ID.put("layout/custom_toast_0", R.layout.custom_toast);
            // Keys here also use the "dailog" spelling so that they match the tags set on those
            // layouts' root views and the literals in the switch.
            TAG_TO_LAYOUT_ID.put("layout/dailog_loader_0", R.layout.dailog_loader);
            TAG_TO_LAYOUT_ID.put("layout/dailog_progress_0", R.layout.dailog_progress);
            TAG_TO_LAYOUT_ID.put("layout/dailog_term_condition_0", R.layout.dailog_term_condition);
            TAG_TO_LAYOUT_ID.put("layout/dailog_upload_progress_0", R.layout.dailog_upload_progress);
            TAG_TO_LAYOUT_ID.put("layout/fragment_comment_sheet_0", R.layout.fragment_comment_sheet);
            TAG_TO_LAYOUT_ID.put("layout/fragment_followers_0", R.layout.fragment_followers);
            TAG_TO_LAYOUT_ID.put("layout/fragment_for_u_0", R.layout.fragment_for_u);
            TAG_TO_LAYOUT_ID.put("layout/fragment_main_0", R.layout.fragment_main);
            TAG_TO_LAYOUT_ID.put("layout/fragment_music_child_0", R.layout.fragment_music_child);
            TAG_TO_LAYOUT_ID.put("layout/fragment_music_frame_0", R.layout.fragment_music_frame);
            TAG_TO_LAYOUT_ID.put("layout/fragment_music_main_0", R.layout.fragment_music_main);
            TAG_TO_LAYOUT_ID.put("layout/fragment_notification_0", R.layout.fragment_notification);
            TAG_TO_LAYOUT_ID.put("layout/fragment_profile_0", R.layout.fragment_profile);
            TAG_TO_LAYOUT_ID.put("layout/fragment_profile_videos_0", R.layout.fragment_profile_videos);
            TAG_TO_LAYOUT_ID.put("layout/fragment_purchase_coin_sheet_0", R.layout.fragment_purchase_coin_sheet);
            TAG_TO_LAYOUT_ID.put("layout/fragment_report_sheet_0", R.layout.fragment_report_sheet);
            TAG_TO_LAYOUT_ID.put("layout/fragment_search_0", R.layout.fragment_search);
            TAG_TO_LAYOUT_ID.put("layout/fragment_search_item_0", R.layout.fragment_search_item);
            TAG_TO_LAYOUT_ID.put("layout/fragment_search_music_0", R.layout.fragment_search_music);
            TAG_TO_LAYOUT_ID.put("layout/fragment_share_sheet_0", R.layout.fragment_share_sheet);
            TAG_TO_LAYOUT_ID.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
            TAG_TO_LAYOUT_ID.put("layout/item_ads_lay_0", R.layout.item_ads_lay);
            TAG_TO_LAYOUT_ID.put("layout/item_coin_plans_0", R.layout.item_coin_plans);
            TAG_TO_LAYOUT_ID.put("layout/item_comment_list_0", R.layout.item_comment_list);
            TAG_TO_LAYOUT_ID.put("layout/item_comment_sheet_0", R.layout.item_comment_sheet);
            TAG_TO_LAYOUT_ID.put("layout/item_famous_creator_0", R.layout.item_famous_creator);
            TAG_TO_LAYOUT_ID.put("layout/item_follower_0", R.layout.item_follower);
            // HashMap ordering plays no part: lookups are by exact key, so the order of these puts
            // only needs to stay readable and parallel to the switch.
            TAG_TO_LAYOUT_ID.put("layout/item_hashtag_video_0", R.layout.item_hashtag_video);
            TAG_TO_LAYOUT_ID.put("layout/item_login_0", R.layout.item_login);
            TAG_TO_LAYOUT_ID.put("layout/item_music_0", R.layout.item_music);
            TAG_TO_LAYOUT_ID.put("layout/item_music_category_0", R.layout.item_music_category);
            TAG_TO_LAYOUT_ID.put("layout/item_notification_0", R.layout.item_notification);
            TAG_TO_LAYOUT_ID.put("layout/item_photo_select_sheet_0", R.layout.item_photo_select_sheet);
            TAG_TO_LAYOUT_ID.put("layout/item_search_hash_list_0", R.layout.item_search_hash_list);
            TAG_TO_LAYOUT_ID.put("layout/item_search_user_0", R.layout.item_search_user);
            TAG_TO_LAYOUT_ID.put("layout/item_search_videos_0", R.layout.item_search_videos);
            TAG_TO_LAYOUT_ID.put("layout/item_sound_videos_list_0", R.layout.item_sound_videos_list);
            TAG_TO_LAYOUT_ID.put("layout/item_upload_sheet_0", R.layout.item_upload_sheet);
            TAG_TO_LAYOUT_ID.put("layout/item_vid_profile_list_0", R.layout.item_vid_profile_list);
            TAG_TO_LAYOUT_ID.put("layout/item_video_list_0", R.layout.item_video_list);
            TAG_TO_LAYOUT_ID.put("layout/layout_progress_0", R.layout.layout_progress);
            TAG_TO_LAYOUT_ID.put("layout/lout_music_sheet_0", R.layout.lout_music_sheet);
            TAG_TO_LAYOUT_ID.put("layout/lout_popup_0", R.layout.lout_popup);
            TAG_TO_LAYOUT_ID.put("layout/lout_sel_lang_0", R.layout.lout_sel_lang);
            TAG_TO_LAYOUT_ID.put("layout/lout_sel_lang_filter_0", R.layout.lout_sel_lang_filter);
            TAG_TO_LAYOUT_ID.put("layout/lout_send_bubble_0", R.layout.lout_send_bubble);
            TAG_TO_LAYOUT_ID.put("layout/lout_send_result_popup_0", R.layout.lout_send_result_popup);
            TAG_TO_LAYOUT_ID.put("layout/self_native_full_0", R.layout.self_native_full);
            TAG_TO_LAYOUT_ID.put("layout/slider_raw_0", R.layout.slider_raw);
            // Last entry, for tile_image, matching index 72 in INTERNAL_LAYOUT_IDS and case 72 in
            // the switch. A new layout needs an entry here as well as in those two places.
            TAG_TO_LAYOUT_ID.put("layout/tile_image_0", R.layout.tile_image);
        }
    }
}
