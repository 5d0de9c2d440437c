/*
 * Binds a user profile header: the profile image, the user name with a leading '@', the followers
 * and following counts, and colors showing which of the title and subtitle texts the view model's
 * counter selects. setViewModel sets bit 0x2 and invalidateAll sets 0x4, and the counter is an
 * ObservableInt watched in local field 0, whose changes set 0x1. executeBindings snapshots and
 * clears the bits, recomputes texts and image only when the view model or a full refresh is
 * pending (0x6), and recomputes the colors on any of the three (0x7), so a counter change alone
 * recolors the texts without rewriting them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import app.main.ApiClient;
import app.main.ImageBindingAdapters;
import app.viewmodel.UserStateViewModel;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.user.User;


public class UserProfileBinding extends BasePagerBinding {

    /**
     * Slots 5 to 8 are found by id; slots 0 to 4, the root, the profile image, the name text and
     * the title and subtitle texts, are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lout_header, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.lout_type, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0 for the counter.
        super(bindingComponent, root, 1,
                (ImageView) bindings[6],
                (RelativeLayout) bindings[5],
                (LinearLayout) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ViewPager) bindings[8]);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(UserStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCounter((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCounter(ObservableInt ViewModelCounter, int fieldId) {
        // 0 is the id for a change of any property
        if (fieldId == 0) {
            synchronized (this) {
                    // A counter change only marks bit 0x1; the colors are recomputed in the next
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserStateViewModel viewModel = this.viewModel;
        int subtitleColor = 0;
        java.lang.String followersText;
        java.lang.String followingText;
        int titleColor;
        java.lang.String userNameText;
        java.lang.String viewModelUserGetDataUserProfile;

        if ((dirtyFlags & 0x7L) != 0) {
            // Texts and image are derived only for a new view model or a full refresh; each step
            // below allows a null view model, user or data.
            if ((dirtyFlags & 0x6L) != 0) {
                User viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.user;
                } else {
                    viewModelUser = null;
                }
                User.Data viewModelUserGetData;
                if (viewModelUser != null) {
                    viewModelUserGetData = viewModelUser.getData();
                } else {
                    viewModelUserGetData = null;
                }
                int viewModelUserGetDataUserFollowersCount;
                java.lang.String viewModelUserGetDataUserName;
                int viewModelUserGetDataUserFollowingCount;
                if (viewModelUserGetData != null) {
                    viewModelUserGetDataUserFollowersCount = viewModelUserGetData.getFollowersCount();
                    viewModelUserGetDataUserName = viewModelUserGetData.getUserName();
                    viewModelUserGetDataUserProfile = viewModelUserGetData.getUserProfile();
                    viewModelUserGetDataUserFollowingCount = viewModelUserGetData.getFollowingCount();
                } else {
                    // Missing data gives zero counts and a null name and profile; the name text
                    // then reads "@null" by string concatenation, and formatCount receives 0 for
                    // both counts.
                    viewModelUserGetDataUserFollowingCount = 0;
                    viewModelUserGetDataUserFollowersCount = 0;
                    viewModelUserGetDataUserName = null;
                    viewModelUserGetDataUserProfile = null;
                }
                java.lang.String followersCountText = ApiClient.formatCount(viewModelUserGetDataUserFollowersCount);
                userNameText = "@" + viewModelUserGetDataUserName;
                java.lang.String followingCountText = ApiClient.formatCount(viewModelUserGetDataUserFollowingCount);
                followersText = followersCountText + " Followers";
                followingText = followingCountText + " Following";
            } else {
                followingText = null;
                followersText = null;
                userNameText = null;
                viewModelUserGetDataUserProfile = null;
            }

            ObservableInt viewModelCounter;
            if (viewModel != null) {
                viewModelCounter = viewModel.counter;
            } else {
                viewModelCounter = null;
            }

            // Points the listener in slot 0 at the current view model's counter, so a newly set
            // view model's counter is watched instead of the old one; a null counter just removes
            // the listener.
            updateRegistration(0, viewModelCounter);

            int value;
            if (viewModelCounter != null) {
                value = viewModelCounter.get();
            } else {
                value = 0;
            }

            // Counter 0 highlights the title text and 1 the subtitle; any other value leaves both
            // light. For example counter 1 gives a light title and a theme-colored subtitle.
            boolean viewModelCounterGetValue1 = value == 0;
            boolean viewModelCounterGetValueSub1 = value == 1;
            if ((dirtyFlags & 0x7L) != 0) {
                // These bits only record the branch taken and are not read later.
                dirtyFlags |= viewModelCounterGetValue1 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= viewModelCounterGetValueSub1 ? 0x40L : 0x20L;
            }
            titleColor = viewModelCounterGetValue1 ? ViewDataBinding.getColorFromResource(this.titleText, R.color.colorTheme) : ViewDataBinding.getColorFromResource(this.titleText, R.color.color_text_light);
            subtitleColor = viewModelCounterGetValueSub1 ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.colorTheme) : ViewDataBinding.getColorFromResource(this.subtitleText, R.color.color_text_light);
        } else {
            // Reached when none of the three bits is set; no view is touched below, so these
            // defaults are never shown.
            viewModelUserGetDataUserProfile = null;
            followingText = null;
            followersText = null;
            userNameText = null;
            titleColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The profile value may be null here; how that is handled is up to loadProfileImage.
            ImageBindingAdapters.loadProfileImage(this.mboundView1, viewModelUserGetDataUserProfile);
            TextViewBindingAdapter.setText(this.mboundView2, userNameText);
            TextViewBindingAdapter.setText(this.subtitleText, followingText);
            TextViewBindingAdapter.setText(this.titleText, followersText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Colors are applied on any of the three bits, including a counter change that left
            // the texts untouched.
            this.subtitleText.setTextColor(subtitleColor);
            this.titleText.setTextColor(titleColor);
        }
    }

}
