/*
 * Builds and shows one reusable Dialog in several forms: a language picker, a spinning loader,
 * terms acceptance, a four-option send menu, a send-result notice and a text/image popup. Each
 * show method returns early without a context, sets whether the dialog can be cancelled, inflates
 * a data-binding layout, installs it with setContentView and wires clicks that usually dismiss the
 * dialog and then call the caller's callback. All of them share the same Dialog, so a later show
 * call replaces the content of an earlier one. The public mode and selectedLangs fields hold state
 * that separate listener classes read and change while the picker is open.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.web.WebViewActivity;

import app.databinding2.LangDialogBinding;
import app.databinding2.ParentChildImageBinding;
import app.databinding2.TripleLayoutBinding;
import app.databinding2.BaseToggleBinding;
import app.databinding2.TermsBindingBase;
import app.databinding2.ItemTextBinding;

import java.util.ArrayList;
import java.util.Locale;

import androidx.databinding.DataBindingUtil;

/**
 * Language Dialog/Popup Helper
 */
public class LangDialog {

    // region Member Variables
    public Dialog dialog = null;
    /**
     * When this is null the dialog is never created, and every show method returns at once without
     * displaying anything.
     */
    public Context context;
    /**
     * OtherOptionListener adds "Other" to selectedLangs only while this is 0.
     */
    public int mode = 0;
    /**
     * Video languages picked so far: SelectAllListener replaces the contents with "all",
     * OtherOptionListener adds or removes "Other", and SaveLangClickListener stores the list as
     * JSON and refuses to save while it is empty.
     */
    public ArrayList<String> selectedLangs = new ArrayList<>();
    // endregion Member Variables

    // region Constructors

    /**
     * Constructor
     *
     * @param context context
     */
    public LangDialog(Context context) {
        this.context = context;
        if (context != null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Starts out non-cancellable; each show method then sets cancellation to suit its own
            // content.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog != null && dialog.getWindow() != null) {
                // A transparent window background lets the inflated layout's own shape and edges
                // show instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
    // endregion Constructors

    // region Interface Methods
    public interface DialogCallback {
        /**
         * Within this class, onConfirm is called from the language OK button, the terms positive
         * text and the popup tag view, while onCancel is called only from the popup caption view.
         */
        void onConfirm();

        void onCancel();
    }

    public interface ResultCallback {
        /**
         * Receives the same isSuccess value that was passed to showSendResultDialog.
         */
        void onResult(boolean isSuccess);
    }

    public interface BubbleCallback {
        /**
         * firstRow, secondRow and thirdRow call options one to three, and countText calls option
         * four.
         */
        void onOptionOne();

        void onOptionTwo();

        void onOptionThree();

        void onOptionFour();
    }
    // endregion Interface Methods

    // region Helper Methods
    public void showLanguageDialog(DialogCallback callback) {
        if (context == null) {
            return;
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final LangDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lout_sel_lang, null, false);

        dialog.setContentView(binding.getRoot());

        // The saved interface language is read from the "UserLang" key, and the OK handler writes
        // it back to the same key.
        SharedPreferences prefs = context.getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        final String UserLanguage = prefs.getString("UserLang", "");

        // A one-element array lets the anonymous listener change the chosen code while the
        // variable stays effectively final. With nothing saved, UserLanguage is "", so Lang[0]
        // starts as "en" and English is pre-checked.
        final String[] Lang = {UserLanguage.equals("") ? "en" : UserLanguage};

        // At most one of these checks can match. An unknown saved code checks no option, but
        // Lang[0] keeps that code, so pressing OK without choosing saves it again.
        if (UserLanguage.equals("en") || UserLanguage.equals("")) {
            binding.englishOption.setChecked(true);
        }
        if (UserLanguage.equals("hi")) {
            binding.hindiOption.setChecked(true);
        }
        if (UserLanguage.equals("gu")) {
            binding.gujaratiOption.setChecked(true);
        }
        if (UserLanguage.equals("mr")) {
            binding.marathiOption.setChecked(true);
        }
        if (UserLanguage.equals("ta")) {
            binding.tamilOption.setChecked(true);
        }
        if (UserLanguage.equals("bn")) {
            binding.banglaOption.setChecked(true);
        }
        if (UserLanguage.equals("pa")) {
            binding.punjabiOption.setChecked(true);
        }

        binding.languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to a language code; an id not listed here leaves the
                // previous code in place.
                if (checkedId == R.id.LangEng) {
                    Lang[0] = "en";
                }
                if (checkedId == R.id.LngGujrati) {
                    Lang[0] = "gu";
                }
                if (checkedId == R.id.LngMarathi) {
                    Lang[0] = "mr";
                }
                if (checkedId == R.id.LngHindi) {
                    Lang[0] = "hi";
                }
                if (checkedId == R.id.LngBangali) {
                    Lang[0] = "bn";
                }
                if (checkedId == R.id.LngTamil) {
                    Lang[0] = "ta";
                }
                if (checkedId == R.id.LngPunjabi) {
                    Lang[0] = "pa";
                }
            }
        });

        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = context.getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("UserLang", Lang[0]);
                // apply() writes the preference in the background, so the code is available to
                // later reads in this process right away.
                editor.apply();
                Locale myLocale;
                myLocale = new Locale(Lang[0]);
                Resources res = context.getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = myLocale;
                // Changes the locale of this context's resources, so only strings loaded after
                // this call use the new language.
                res.updateConfiguration(conf, dm);
                // The callback runs before the dialog is dismissed.
                callback.onConfirm();
                dialog.dismiss();

            }
        });

        // Cancel closes the dialog without saving and without any callback, so a choice made in
        // the radio group is dropped.
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public void showLoaderDialog() {
        if (context == null) {
            return;
        }

        // The loader cannot be closed by back or an outside tap; it stays until dismissSafely or
        // dismiss is called.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ParentChildImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dailog_loader, null, false);

        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
        Animation rotate_reverse = AnimationUtils.loadAnimation(context, R.anim.rotate_reverse);
        // The two images spin in opposite directions because each gets its own rotation animation.
        binding.rightImage.startAnimation(rotate);
        binding.leftImage.startAnimation(rotate_reverse);

        dialog.setContentView(binding.getRoot());
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showTermsDialog(final DialogCallback callback) {
        if (context == null) {
            return;
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TermsBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dailog_term_condition, null, false);


        dialog.setContentView(binding.getRoot());

        // The "type" extra tells WebViewActivity which page to open: 0 from the terms text, 1 from
        // the privacy text.
        binding.termsText.setOnClickListener((View v) -> this.context.startActivity(new Intent(this.context, WebViewActivity.class).putExtra("type", 0)));

        binding.privacyText.setOnClickListener((View v) -> this.context.startActivity(new Intent(this.context, WebViewActivity.class).putExtra("type", 1)));

        binding.positiveText.setOnClickListener(v -> {
            // The dialog closes before onConfirm runs, so the callback can show something else on
            // this same dialog.
            dialog.dismiss();
            callback.onConfirm();
        });

        binding.cancelText.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public void showSendBubbleDialog(final BubbleCallback callback) {
        if (context == null) {
            return;
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TripleLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lout_send_bubble, null, false);

        dialog.setContentView(binding.getRoot());

        // The count text acts as the fourth option, apart from the three rows.
        binding.countText.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onOptionFour();
        });

        binding.thirdRow.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onOptionThree();
        });

        binding.firstRow.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onOptionOne();
        });

        binding.secondRow.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onOptionTwo();
        });

        dialog.show();
    }

    public void showSendResultDialog(final boolean isSuccess, final ResultCallback callback) {
        if (context == null) {
            return;
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        BaseToggleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lout_send_result_popup, null, false);

        dialog.setContentView(binding.getRoot());

        // The layout reads this flag through data binding to show either the success or the
        // failure form.
        binding.setFlag(isSuccess);

        // A tap anywhere on the root closes the popup and reports the same flag back.
        binding.rootLayout.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onResult(isSuccess);
        });

        dialog.show();
    }

    public void showPopupDialog(final String title, final String url, final String langCode, final String popupText, final DialogCallback dialogCallback) {
        if (context == null) {
            return;
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ItemTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lout_popup, null, false);


        dialog.setContentView(binding.getRoot());

        // LanguageItem carries the popup data: url goes into imageUrl and popupText into subtitle,
        // ready for the layout bindings.
        LanguageItem languageItem = new LanguageItem();
        languageItem.title = title;
        languageItem.imageUrl = url;
        languageItem.subtitle = popupText;
        languageItem.code = langCode;

        binding.setItem(languageItem);

        binding.tagView.setOnClickListener(v -> {
            dialog.dismiss();
            dialogCallback.onConfirm();
        });

        binding.captionView.setOnClickListener(v -> {
            dialog.dismiss();
            dialogCallback.onCancel();
        });

        dialog.show();
    }
    // endregion Helper Methods

    /**
     * Dismisses the dialog, printing any exception instead of throwing it.
     */
    public void dismissSafely() {
        try {
            // Any exception thrown while dismissing is printed instead of passed on to the caller.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog; usable as a click handler.
     *
     * @param dialog_factory clicked view
     */
    public void dismiss(View dialog_factory) {
        // The view argument is ignored; its only purpose is to let this method serve as a click
        // handler.
        dialog.dismiss();
    }
}
