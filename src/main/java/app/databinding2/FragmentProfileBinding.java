/*
 * Keeps the profile screen's views in step with a HomeViewModel and sends their taps back to it.
 * Changes come in through setViewModel, invalidateAll or the listeners registered on the view
 * model's observable fields, and each one ORs a bit into mDirtyFlags under the binding's lock and
 * asks for a rebind. executeBindings then takes and clears those bits, reads the current values,
 * re-registers the fields it read, derives texts, visibilities, tints and the action button's
 * look, and writes only the views whose gate bits are set. Taps reach onItemClick through
 * IndexedClickListener and are forwarded to the view model by index.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.listeners.IndexedClickListener;
import app.main.ApiClient;
import app.main.ImageBindingAdapters;
import app.viewmodel.HomeViewModel;

import com.alvetor.wowtok.BR;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;

/**
 * Binds the profile screen to a HomeViewModel. Four observed fields drive the texts, visibilities,
 * tints and action button, and ten indexed listeners route taps back to the view model.
 */
public class FragmentProfileBinding extends HomeBinding implements IndexedClickListener.IndexedClickCallback  {

    /**
     * Maps view ids to slots in the array that mapBindings fills, so views without a binding tag
     * can still be found. It is filled once in the static block and read by the public
     * constructor's mapBindings call.
     */
    public static final SparseIntArray sViewIds;

    static {
        // The array is published to sViewIds before the puts, so all three entries land in the
        // same instance the constructor later reads.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // These three views carry no binding tag, so they are found by id and given slots 22 to 24
        // of the 25-slot array.
        sparseIntArray.put(R.id.user_toolbar, 22);
        sViewIds.put(R.id.view, 23);
        sViewIds.put(R.id.view_pager, 24);
    }

    /**
     * Created once in the constructor, each of these forwards its own index to onItemClick.
     */
    public final View.OnClickListener mCallback10;
    /**
     * These ten listeners are attached to views only when bit 0x20 is set in executeBindings.
     * invalidateAll always sets that bit, so the constructor's final invalidateAll call is what
     * wires them up.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    /**
     * Slot 15 view. isBeingFollowed makes it VISIBLE or INVISIBLE, and its taps arrive as index 7,
     * which calls onProfileAction(2).
     */
    public final ImageView backButton;
    /**
     * Slot 0 view. It has its tag cleared in the constructor, but no value or listener is bound to
     * it here.
     */
    public final CoordinatorLayout profileCoordinator;
    /**
     * Slot 10. Its taps arrive as index 4 and call onProfileAction(5). followingLayout, slot 12,
     * arrives as index 5 and calls onProfileAction(6).
     */
    public final LinearLayout followersLayout;
    public final LinearLayout followingLayout;
    /**
     * The left and right verified icons get opposite tints from isOwner, so on API 21 and later
     * exactly one of them carries color_text_light at a time.
     */
    public final ImageView leftVerifiedIcon;
    public final ImageView rightVerifiedIcon;
    /**
     * Slot 4. It is VISIBLE when the user data reports verified and GONE otherwise, which includes
     * the case where no user data has arrived yet.
     */
    public final ImageView verifiedBadge;
    // Bits 0x1-0x8: observed view-model fields, 0x10: view model, 0x20: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns a 25-entry array. Tagged views land at
     * the slots fixed by their tags, and the three untagged ones land at the slots from sViewIds.
     * The null argument means no include layouts are mapped.
     */
    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewIds));
    }

    /**
     * Takes the mapped array and passes the views the superclass keeps, in that constructor's
     * parameter order. The remaining views go to this class's own fields below. The setTag calls
     * on superclass fields such as actionButton rely on super having assigned them.
     */
    private FragmentProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. Each
        // slot's type must match the tagged view, or the cast fails with a ClassCastException.
        super(bindingComponent, root, 4
            , (Button) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Toolbar) bindings[22]
            , (View) bindings[23]
            , (ViewPager) bindings[24]
            );
        // Clears the lookup tag on every bound view now that mapBindings has found it, which
        // leaves the plain view tag free for other code.
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.shareImage.setTag(null);
        this.contentLayout.setTag(null);
        this.moreImage.setTag(null);
        this.tabLayout.setTag(null);
        this.playImage.setTag(null);
        this.profileCoordinator = (CoordinatorLayout) bindings[0];
        this.profileCoordinator.setTag(null);
        this.followersLayout = (LinearLayout) bindings[10];
        this.followersLayout.setTag(null);
        this.followingLayout = (LinearLayout) bindings[12];
        this.followingLayout.setTag(null);
        this.backButton = (ImageView) bindings[15];
        this.backButton.setTag(null);
        this.leftVerifiedIcon = (ImageView) bindings[19];
        this.leftVerifiedIcon.setTag(null);
        this.rightVerifiedIcon = (ImageView) bindings[21];
        this.rightVerifiedIcon.setTag(null);
        this.verifiedBadge = (ImageView) bindings[4];
        this.verifiedBadge.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.commentsText.setTag(null);
        this.likesText.setTag(null);
        this.sharesText.setTag(null);
        this.followText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under the data binding id. The library's lookup from a
        // root view back to its binding goes through this tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each index must match a case in onItemClick; an index with no case does nothing on tap.
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback7 = new IndexedClickListener(this, 7);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback9 = new IndexedClickListener(this, 9);
        mCallback8 = new IndexedClickListener(this, 8);
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback10 = new IndexedClickListener(this, 10);
        mCallback6 = new IndexedClickListener(this, 6);
        // Called last, so the first pass sees all ten listeners already created. With 0x20 set,
        // that pass wires them and computes every view value once.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending field bits are dropped. That is harmless because
        // 0x20 is part of all four group masks (0x31, 0x32, 0x34, 0x38) and forces every group to
        // re-read anyway.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules a pass rather than binding inline, so invalidations that arrive
        // before that pass runs are all handled by it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit counts as pending,
        // including a lone 0x10 from setViewModel.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base class calls this from the listeners that executeBindings registers. A true return
     * makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots in executeBindings: 0 isBeingFollowed, 1
        // userInfo, 2 followStatus, 3 isOwner. Returning true marks that field dirty for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBeingFollowed((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((LiveData<User>) object, fieldId);
            case 2 :
                return onChangeViewModelFollowStatus((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsOwner((ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 3 has no registration in this class, so it is ignored.
        return false;
    }
    private boolean onChangeViewModelIsBeingFollowed(ObservableBoolean ViewModelIsBeingFollowed, int fieldId) {
        // Only a whole-object change marks the field dirty. Any other property id is ignored, and
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(LiveData<User> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 gates more than its own group: the action button's text, background and setters
     * further down all use the 0x34 mask.
     */
    private boolean onChangeViewModelFollowStatus(ObservableInt ViewModelFollowStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 gates only the two verified-icon tints and their setter.
     */
    private boolean onChangeViewModelIsOwner(ObservableBoolean ViewModelIsOwner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The branch bits ORed in below go only into this local copy, so they never carry over
        // into the next pass.
        synchronized(this) {
            // Snapshot and clear happen under the lock. A change that arrives during this pass
            // sets a fresh bit and requests another pass, instead of being wiped by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every group in this pass works against the
        // same model even if setViewModel runs meanwhile.
        HomeViewModel viewModel = mViewModel;
        String viewModelUserInfoUserBio = null;
        String viewModelUserInfoUserUserProfile = null;
        int instaUrlVisibility = 0;
        // Stays 0 when the view model or followStatus is null. 0 is neither 1 nor 2, so the
        // status-0 path sets 0x1000 and 0x40000, the == 2 test is false, and the button ends up
        // showing edit_profile on bg_strock_corner_5.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatus = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1 = false;
        int fbUrlVisibility = 0;
        String followersCountText = null;
        int youtubeUrlVisibility = 0;
        int fullNameVisibility = 0;
        int rightVerifiedIconTint = 0;
        int leftVerifiedIconTint = 0;
        int backButtonVisibility = 0;
        int verifiedVisibility = 0;
        int bioVisibility = 0;
        String followingCountText = null;
        // When the 0x32 group is skipped these strings stay null, but their setters sit behind the
        // same 0x32 gate, so they never clear a view.
        String userNameText = null;
        String myPostLikesText = null;
        String viewModelUserInfoUserFullName = null;

        // 0x3f covers all six input bits. Each group below is gated by its own field bit together
        // with 0x10 (view model replaced) and 0x20 (full rebind): 0x31 isBeingFollowed, 0x32
        // userInfo, 0x34 followStatus, 0x38 isOwner.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    ObservableBoolean viewModelIsBeingFollowed = null;
                    if (viewModel != null) {
                        // read viewModel.isBeingFollowed
                        viewModelIsBeingFollowed = viewModel.isBeingFollowed;
                    }
                    // Re-registering moves the change listener to the current view model's field.
                    // A null field only drops the old registration, so a replaced view model stops
                    // driving this binding.
                    updateRegistration(0, viewModelIsBeingFollowed);
                    // A null view model or field reads as false. This makes the back button
                    // INVISIBLE rather than GONE, so it keeps its layout space.
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBeingFollowed = false;
                    if (viewModelIsBeingFollowed != null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsBeingFollowed = viewModelIsBeingFollowed.get();
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBeingFollowed) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read viewModel.isBeingFollowed ? View.VISIBLE : View.INVISIBLE
                    backButtonVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelIsBeingFollowed ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        LiveData<User> viewModelUserInfo = null;
                        if (viewModel != null) {
                            // read viewModel.userInfo
                            viewModelUserInfo = viewModel.userInfo;
                        }
                        // LiveData has its own registration path; a null LiveData clears slot 1.
                        updateLiveDataRegistration(1, viewModelUserInfo);

                        // With no user value or no data, every string stays null and every count
                        // stays 0. TextUtils.isEmpty treats null and "" alike, so those views end
                        // up GONE.
                        User viewModelUserInfoValue = null;
                        if (viewModelUserInfo != null) {
                            // read viewModel.userInfo.getValue()
                            viewModelUserInfoValue = (User) viewModelUserInfo.getValue();
                        }

                        // Both locals hold getData() of the same User. The first supplies bio,
                        // profile image and user name, and the second supplies every other field.
                        User.Data viewModelUserInfoData = null;
                        User.Data viewModelUserInfoData1 = null;
                        if (viewModelUserInfoValue != null) {
                            // read viewModel.userInfo.getValue().getData()
                            viewModelUserInfoData = viewModelUserInfoValue.getData();
                            viewModelUserInfoData1 = viewModelUserInfoValue.getData();
                        }

                        String viewModelUserInfoUserUserName = null;
                        if (viewModelUserInfoData != null) {
                            viewModelUserInfoUserBio = viewModelUserInfoData.getBio();
                            viewModelUserInfoUserUserProfile = viewModelUserInfoData.getUserProfile();
                            viewModelUserInfoUserUserName = viewModelUserInfoData.getUserName();
                        }

                        String viewModelUserInfoUserInstaUrl = null;
                        String viewModelUserFbUrl = null;
                        int viewModelUserInfoUserFollowersCount = 0;
                        boolean viewModelUserInfoVerified = false;
                        String viewModelUserInfoBio = null;
                        int viewModelUserInfoUserFollowingCount = 0;
                        String viewModelUserInfoYoutubeUrl = null;
                        int viewModelUserInfoValueDataMyPostLikes = 0;
                        if (viewModelUserInfoData1 != null) {
                            viewModelUserInfoUserInstaUrl = viewModelUserInfoData1.getInstaUrl();
                            viewModelUserFbUrl = viewModelUserInfoData1.getFbUrl();
                            viewModelUserInfoUserFollowersCount = viewModelUserInfoData1.getFollowersCount();
                            viewModelUserInfoVerified = viewModelUserInfoData1.isVerified();
                            viewModelUserInfoBio = viewModelUserInfoData1.getBio();
                            viewModelUserInfoUserFollowingCount = viewModelUserInfoData1.getFollowingCount();
                            viewModelUserInfoUserFullName = viewModelUserInfoData1.getFullName();
                            viewModelUserInfoYoutubeUrl = viewModelUserInfoData1.getYoutubeUrl();
                            viewModelUserInfoValueDataMyPostLikes = viewModelUserInfoData1.getMyPostLikes();
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelUserInfoVerified) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        // With no user data the name stays null, and Java string concatenation
                        // then yields "@null", which titleText shows as it is.
                        userNameText = "@" + viewModelUserInfoUserUserName;
                        boolean instaUrlEmpty = TextUtils.isEmpty(viewModelUserInfoUserInstaUrl);
                        boolean fbUrlEmpty = TextUtils.isEmpty(viewModelUserFbUrl);
                        // Counts default to 0 when there is no user data, so formatCount receives
                        // 0 for followers, following and post likes alike.
                        followersCountText = ApiClient.formatCount(viewModelUserInfoUserFollowersCount);
                        // read verified ? View.VISIBLE : View.GONE
                        verifiedVisibility = viewModelUserInfoVerified ? View.VISIBLE : View.GONE;
                        boolean bioEmpty = TextUtils.isEmpty(viewModelUserInfoBio);
                        followingCountText = ApiClient.formatCount(viewModelUserInfoUserFollowingCount);
                        boolean fullNameEmpty = TextUtils.isEmpty(viewModelUserInfoUserFullName);
                        boolean youtubeUrlEmpty = TextUtils.isEmpty(viewModelUserInfoYoutubeUrl);
                        myPostLikesText = ApiClient.formatCount(viewModelUserInfoValueDataMyPostLikes);
                        if((dirtyFlags & 0x32L) != 0) {
                            if(instaUrlEmpty) {
                                    dirtyFlags |= 0x80000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000L;
                            }
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(fbUrlEmpty) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(bioEmpty) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(fullNameEmpty) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(youtubeUrlEmpty) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                    // empty values hide their views
                    instaUrlVisibility = instaUrlEmpty ? View.GONE : View.VISIBLE;
                    fbUrlVisibility = fbUrlEmpty ? View.GONE : View.VISIBLE;
                    bioVisibility = bioEmpty ? View.GONE : View.VISIBLE;
                    fullNameVisibility = fullNameEmpty ? View.GONE : View.VISIBLE;
                    youtubeUrlVisibility = youtubeUrlEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    ObservableInt viewModelFollowStatus = null;
                    if (viewModel != null) {
                        // read viewModel.followStatus
                        viewModelFollowStatus = viewModel.followStatus;
                    }
                    // Slot 2 registration. The later action-button blocks use the int read here
                    // and never read followStatus a second time.
                    updateRegistration(2, viewModelFollowStatus);
                    if (viewModelFollowStatus != null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatus = viewModelFollowStatus.get();
                    }
                    // read viewModel.followStatus == 1
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatus) == (1);
                    // Bits 0x1000 and 0x40000 are set only when the status is not 1, and only
                    // inside this block. So the status-2 lookups below run only after a
                    // followStatus, view-model or full rebind change.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // getColorFromResource resolves each tint color through the context of the icon it
                // is passed. Each tint is computed only when the isOwner, view-model or
                // full-rebind bit is set.
                if ((dirtyFlags & 0x38L) != 0) {
                    ObservableBoolean viewModelIsOwner = null;
                    if (viewModel != null) {
                        // read viewModel.isOwner
                        viewModelIsOwner = viewModel.isOwner;
                    }
                    updateRegistration(3, viewModelIsOwner);
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner = false;
                    if (viewModelIsOwner != null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner = viewModelIsOwner.get();
                    }
                    if((dirtyFlags & 0x38L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read viewModel.isOwner ? @color/color_text_light : @color/light_white
                    leftVerifiedIconTint = androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner ? getColorFromResource(this.leftVerifiedIcon, R.color.color_text_light) : getColorFromResource(this.leftVerifiedIcon, R.color.light_white);
                    // read viewModel.isOwner ? @color/light_white : @color/color_text_light
                    rightVerifiedIconTint = androidxDatabindingViewDataBindingSafeUnboxViewModelIsOwner ? getColorFromResource(this.rightVerifiedIcon, R.color.light_white) : getColorFromResource(this.rightVerifiedIcon, R.color.color_text_light);
                }
        }
        // Holds the action button text. For status 1 it becomes unfollow in the 0x34 block, and
        // for any other status it is chosen by the status-2 test first.
        String androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1Int0 = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt = null;
        // For example, status 2 sets 0x1000 and 0x40000 above, so this block picks follow and
        // bg_gradient. Status 1 sets neither bit, and the block is skipped.
        if ((dirtyFlags & 0x41000L) != 0) {
                    // read viewModel.followStatus == 2
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatus) == (2);
                    if((dirtyFlags & 0x40000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt2) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x1000L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt2) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    // Reached only for statuses other than 1. Status 2 gets bg_gradient, and any
                    // other status, such as 0 or 3, gets bg_strock_corner_5.
                    if ((dirtyFlags & 0x40000L) != 0) {
                        // read viewModel.followStatus == 2 ? @drawable/bg_gradient : @drawable/bg_strock_corner_5
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt = androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt2 ? AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.bg_gradient) : AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.bg_strock_corner_5);
                    }
                    // Status 2 shows follow. Any other status except 1 shows edit_profile,
                    // including the 0 read when the field is null.
                    if ((dirtyFlags & 0x1000L) != 0) {
                        // read viewModel.followStatus == 2 ? @string/follow : @string/edit_profile
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1Int0 = androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt2 ? actionButton.getResources().getString(R.string.follow) : actionButton.getResources().getString(R.string.edit_profile);
                    }
        }
        // Declared without a value, but both branches of the following if assign it, so it is
        // definitely assigned before use.
        Drawable actionButtonBackground;
        if ((dirtyFlags & 0x34L) != 0) {
                // For status 1 the text becomes unfollow and the grey background is used. For any
                // other status the text and background chosen in the block above stand.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1Int0 = actionButton.getResources().getString(R.string.unfollow);
                }
                // read viewModel.followStatus == 1 ? @drawable/bg_grey_corner_5 : the drawable picked above
                actionButtonBackground = androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1 ? AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.bg_grey_corner_5) : androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt;
        } else {
                // These nulls are never applied, because the setters below use the same 0x34 gate.
                androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1Int0 = null;
                actionButtonBackground = null;
        }
        // Background and text are written together, and only when followStatus, the view model or
        // a full rebind changed. A pass caused only by userInfo leaves the button untouched.
        if ((dirtyFlags & 0x34L) != 0) {
                this.actionButton.setBackground(actionButtonBackground);
                TextViewBindingAdapter.setText(this.actionButton, androidxDatabindingViewDataBindingSafeUnboxViewModelFollowStatusInt1Int0);
        }
        // The listeners are attached only on a full rebind. They read mViewModel at tap time, so a
        // new view model needs no re-attach. Indices are 6 action, 1 avatar, 2 cover, 8 share, 3
        // more, 9 tab, 10 second tab, 4 followers, 5 following, 7 back.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback6);
            this.avatarImage.setOnClickListener(mCallback1);
            this.coverImage.setOnClickListener(mCallback2);
            this.shareImage.setOnClickListener(mCallback8);
            this.moreImage.setOnClickListener(mCallback3);
            this.tabLayout.setOnClickListener(mCallback9);
            this.contentLayout.setOnClickListener(mCallback10);
            this.followersLayout.setOnClickListener(mCallback4);
            this.followingLayout.setOnClickListener(mCallback5);
            this.backButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // avatarImage shows only when the fb URL is non-empty, coverImage follows the
                // insta URL, and moreImage follows the YouTube URL. Each is GONE when its URL is
                // empty.
                this.avatarImage.setVisibility(fbUrlVisibility);
                this.coverImage.setVisibility(instaUrlVisibility);
                // playImage gets the profile image URL through
                // ImageBindingAdapters.loadProfileImage. The value passed is null when there is no
                // user data.
                ImageBindingAdapters.loadProfileImage(this.playImage, viewModelUserInfoUserUserProfile);
                this.moreImage.setVisibility(youtubeUrlVisibility);
                this.verifiedBadge.setVisibility(verifiedVisibility);
                TextViewBindingAdapter.setText(this.subtitleText, viewModelUserInfoUserBio);
                this.subtitleText.setVisibility(bioVisibility);
                // The followers count goes to countText, the following count to commentsText and
                // post likes to sharesText. The full name goes to both likesText and followText,
                // but only followText gets the full-name visibility.
                TextViewBindingAdapter.setText(this.countText, followersCountText);
                TextViewBindingAdapter.setText(this.commentsText, followingCountText);
                TextViewBindingAdapter.setText(this.likesText, viewModelUserInfoUserFullName);
                TextViewBindingAdapter.setText(this.sharesText, myPostLikesText);
                TextViewBindingAdapter.setText(this.followText, viewModelUserInfoUserFullName);
                this.followText.setVisibility(fullNameVisibility);
                TextViewBindingAdapter.setText(this.titleText, userNameText);
        }
            // The back button is updated only in passes where isBeingFollowed, the view model or a
            // full rebind changed.
            if ((dirtyFlags & 0x31L) != 0) {
                this.backButton.setVisibility(backButtonVisibility);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // setImageTintList exists only from API 21. On older versions the verified icons
                // keep their untinted look.
                if(android.os.Build.VERSION.SDK_INT >= 21) {
                    this.leftVerifiedIcon.setImageTintList(ColorStateList.valueOf(leftVerifiedIconTint));
                    this.rightVerifiedIcon.setImageTintList(ColorStateList.valueOf(rightVerifiedIconTint));
                }
            }

    }

    /**
     * Every case reads mViewModel at tap time and does nothing if it is null. Indices 1 to 3 call
     * openSocialLink with the same number, and the rest call onProfileAction with a remapped code.
     * For example, a tap on actionButton fires mCallback6, reaches case 6 and calls
     * onProfileAction(1).
     */
    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from avatarImage via mCallback1. That view is GONE, and so gets no
                    // taps, while the fb URL is empty.
                    viewModel.openSocialLink(1);
                }
            }
            break;
            // The cases are not in numeric order, but each one ends in its own break, so the order
            // has no effect.
            case 10: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from contentLayout via mCallback10, and maps to code 4.
                    viewModel.onProfileAction(4);
                }
            }
            break;
            case 2: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from coverImage via mCallback2. That view is GONE while the insta
                    // URL is empty.
                    viewModel.openSocialLink(2);
                }
            }
            break;
            case 3: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from moreImage via mCallback3. That view is GONE while the YouTube
                    // URL is empty.
                    viewModel.openSocialLink(3);
                }
            }
            break;
            case 4: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from followersLayout via mCallback4.
                    viewModel.onProfileAction(5);
                }
            }
            break;
            case 5: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from followingLayout via mCallback5.
                    viewModel.onProfileAction(6);
                }
            }
            break;
            case 6: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    viewModel.onProfileAction(1);
                }
            }
            break;
            case 7: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from backButton via mCallback7. That view is INVISIBLE, and so gets
                    // no taps, while isBeingFollowed is false.
                    viewModel.onProfileAction(2);
                }
            }
            break;
            case 8: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from shareImage via mCallback8, and maps to code 0.
                    viewModel.onProfileAction(0);
                }
            }
            break;
            case 9: {
                HomeViewModel viewModel = mViewModel;
                boolean viewModelBoolean = (viewModel) != (null);

                if (viewModelBoolean) {
                    // Reached from tabLayout via mCallback9.
                    viewModel.onProfileAction(3);
                }
            }
            break;
        }
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // The field is written before the flag is set under the lock, so a pass that sees 0x10
        // also sees the new model. Passing null is accepted: the next pass reads defaults and
        // drops all four registrations, and taps become no-ops.
        mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x10 is part of every field mask. So a new view model makes the next bind
                // re-read and re-register all four fields, and it drops the listeners on the old
                // model's fields.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        // Only schedules the pass. Until it runs, the views keep showing the old model's values.
        super.requestRebind();
    }
}
