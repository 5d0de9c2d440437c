/*
 * On click, builds a language filter dialog on a LangDialog and pre-checks the languages saved
 * under "UserVideoLang". It then attaches a check listener to each language box, plus a select-all
 * listener; each listener receives the same dialog and binding. Saving goes through
 * SaveLangClickListener, which receives the callback. On confirm, the callback shows a toast,
 * restarts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes the settings screen.
 */
package app.profile;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.profile.SettingsActivity;

import app.databinding2.LanguageOptionsBindingImpl;
import app.main.EnglishCheckListener;
import app.main.TamilCheckListener;
import app.main.PunjabiCheckListener;
import app.main.BengaliCheckListener;
import app.main.GujaratiCheckListener;
import app.main.MarathiCheckListener;
import app.main.PreferencesManager;
import app.main.HindiCheckListener;
import app.main.SelectAllListener;
import app.main.SaveLangClickListener;
import app.main.LangDialog;
import app.main.OtherOptionListener;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;

public class LanguageFilterClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public LanguageFilterClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        LangDialog langDialog = new LangDialog(activity);
        // Created before the dialog is shown and given only to the OK button's listener below.
        LangDialog.DialogCallback callback = new LangDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                // Both paths call dismissLoginDialog first.
                activity.dismissLoginDialog();
                Toast.makeText(activity, activity.getResources().getString(R.string.video_language_selected), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity back to the top and
                // removes the activities above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onCancel() {
                activity.dismissLoginDialog();
            }
        };
        // Nothing is built or shown when the LangDialog has no context.
        if (langDialog.context != null) {
            langDialog.dialog.setCancelable(true);
            // Besides the cancel button, the back key and a tap outside also close the dialog.
            langDialog.dialog.setCanceledOnTouchOutside(true);
            LayoutInflater inflater = LayoutInflater.from(langDialog.context);
            // Inflated with a null parent and attachToParent false, because the root becomes the
            // dialog's content view instead.
            LanguageOptionsBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.lout_sel_lang_filter, null, false);
            langDialog.dialog.setContentView(binding.getRoot());
            PreferencesManager preferencesManager = new PreferencesManager(langDialog.context);
            preferencesManager.prefs.getString("UserVideoLang", "");
            // The assignment sits inside the condition. When nothing is saved and null comes back,
            // an empty list is used instead, and the loop below runs zero times.
            if ((langDialog.selectedLangs = preferencesManager.getList("UserVideoLang")) == null) {
                langDialog.selectedLangs = new ArrayList<>();
            }
            // Check the boxes of the languages saved earlier
            for (int i = 0; i < langDialog.selectedLangs.size(); i++) {
                // "all" checks every box, including select-all. Further entries only set boxes that
                // are already checked, so duplicates or mixed entries change nothing.
                if (langDialog.selectedLangs.get(i).equals("all")) {
                    binding.otherOptionTwo.setChecked(true);
                    binding.englishOption.setChecked(true);
                    binding.gujaratiOption.setChecked(true);
                    binding.hindiOption.setChecked(true);
                    binding.marathiOption.setChecked(true);
                    binding.tamilOption.setChecked(true);
                    binding.banglaOption.setChecked(true);
                    binding.punjabiOption.setChecked(true);
                    binding.otherOptionOne.setChecked(true);
                }
                // Matching is exact and case-sensitive, so an entry such as "EN" checks nothing.
                if (langDialog.selectedLangs.get(i).equals("en")) {
                    binding.englishOption.setChecked(true);
                }
                if (langDialog.selectedLangs.get(i).equals("hi")) {
                    binding.hindiOption.setChecked(true);
                }
                if (langDialog.selectedLangs.get(i).equals("gu")) {
                    binding.gujaratiOption.setChecked(true);
                }
                if (langDialog.selectedLangs.get(i).equals("mr")) {
                    binding.marathiOption.setChecked(true);
                }
                if (langDialog.selectedLangs.get(i).equals("ta")) {
                    binding.tamilOption.setChecked(true);
                }
                if (langDialog.selectedLangs.get(i).equals("pa")) {
                    binding.punjabiOption.setChecked(true);
                }
                if (langDialog.selectedLangs.get(i).equals("bn")) {
                    binding.banglaOption.setChecked(true);
                }
                // otherOptionOne is the only box an "Other" entry sets; otherOptionTwo is checked
                // only by "all".
                if (langDialog.selectedLangs.get(i).equals("Other")) {
                    binding.otherOptionOne.setChecked(true);
                }
            }
            // Listeners are attached after the saved state is applied, so the setChecked calls
            // above do not reach them.
            binding.otherOptionOne.setOnCheckedChangeListener(new OtherOptionListener(langDialog, binding));
            binding.englishOption.setOnCheckedChangeListener(new EnglishCheckListener(langDialog, binding));
            binding.tamilOption.setOnCheckedChangeListener(new TamilCheckListener(langDialog, binding));
            binding.punjabiOption.setOnCheckedChangeListener(new PunjabiCheckListener(langDialog, binding));
            binding.banglaOption.setOnCheckedChangeListener(new BengaliCheckListener(langDialog, binding));
            binding.gujaratiOption.setOnCheckedChangeListener(new GujaratiCheckListener(langDialog, binding));
            binding.marathiOption.setOnCheckedChangeListener(new MarathiCheckListener(langDialog, binding));
            binding.hindiOption.setOnCheckedChangeListener(new HindiCheckListener(langDialog, binding));
            // otherOptionTwo carries the select-all listener.
            binding.otherOptionTwo.setOnCheckedChangeListener(new SelectAllListener(langDialog, binding));
            // Cancel is bound to langDialog.dismiss, not to the callback's onCancel.
            binding.okButton.setOnClickListener(new SaveLangClickListener(langDialog, callback));
            binding.cancelButton.setOnClickListener(langDialog::dismiss);
            // Shown last, once the content and all listeners are in place.
            langDialog.dialog.show();
        }
    }
}
