package app.mobile.core.ui.share;

/**
 * The player's name for the share sheet; the sheet itself is app.home.share.ShareFragment.
 */
public class ShareFragment extends app.home.share.ShareFragment {
}
