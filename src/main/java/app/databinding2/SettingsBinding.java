/*
 * Holds the settings screen's fifteen views as public final fields. Each view is passed in once
 * through the constructor and kept for direct access by callers. It declares no bound variables
 * and no setters, so it only supplies view references.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout helpLayout;
    public final android.widget.LinearLayout languageLayout;
    public final android.widget.LinearLayout privacyPoliciesLayout;
    public final android.widget.LinearLayout termLayout;
    public final android.widget.LinearLayout videoFilterLayout;
    /**
     * headerLayout is the one RelativeLayout among the fields; backButton is the one ImageView,
     * and the other thirteen are LinearLayouts.
     */
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.LinearLayout logoutLayout;
    public final android.widget.LinearLayout myCodeLayout;
    public final android.widget.LinearLayout privacyLayout;
    public final android.widget.LinearLayout rateAppLayout;
    public final android.widget.LinearLayout shareAppLayout;
    public final android.widget.LinearLayout shareProfileLayout;
    public final android.widget.LinearLayout verifyLayout;
    public final android.widget.LinearLayout walletLayout;

    /**
     * The parameter order differs from the field order, and each argument is stored under a
     * renamed field, for example lnrHelp as helpLayout and loutMycode as myCodeLayout. A subclass
     * must follow this parameter order. Swapping two LinearLayout arguments still compiles but
     * stores each view under the other's field.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
                , @NonNull android.widget.ImageView imgBack
                , @NonNull android.widget.LinearLayout lnrHelp
                , @NonNull android.widget.LinearLayout lnrLanguage
                , @NonNull android.widget.LinearLayout lnrPrivacyPolicies
                , @NonNull android.widget.LinearLayout lnrTerm
                , @NonNull android.widget.LinearLayout lnrVideoFilter
                , @NonNull android.widget.RelativeLayout loutHeader
                , @NonNull android.widget.LinearLayout loutLogout
                , @NonNull android.widget.LinearLayout loutMycode
                , @NonNull android.widget.LinearLayout loutPrivacy
                , @NonNull android.widget.LinearLayout loutRateApp
                , @NonNull android.widget.LinearLayout loutShareApp
                , @NonNull android.widget.LinearLayout loutShareProfile
                , @NonNull android.widget.LinearLayout loutVerify
                , @NonNull android.widget.LinearLayout loutWallet
                ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = imgBack;
        this.helpLayout = lnrHelp;
        this.languageLayout = lnrLanguage;
        this.privacyPoliciesLayout = lnrPrivacyPolicies;
        this.termLayout = lnrTerm;
        this.videoFilterLayout = lnrVideoFilter;
        this.headerLayout = loutHeader;
        this.logoutLayout = loutLogout;
        this.myCodeLayout = loutMycode;
        this.privacyLayout = loutPrivacy;
        this.rateAppLayout = loutRateApp;
        this.shareAppLayout = loutShareApp;
        this.shareProfileLayout = loutShareProfile;
        this.verifyLayout = loutVerify;
        this.walletLayout = loutWallet;
    }

}
