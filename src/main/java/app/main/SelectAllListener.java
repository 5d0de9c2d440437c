/*
 * Checks or unchecks the select-all box and all seven language boxes together, then resets the
 * shared selectedLangs list. Checking leaves a single "all" entry, which stands for every
 * language, and unchecking leaves the list empty.
 */
package app.main;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.databinding2.LanguageOptionsBindingImpl;

/**
 * Listener for "Select All" checkbox in language selection dialog.
 * Selects/deselects all language checkboxes.
 */
public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final LangDialog dialog;
    public final LanguageOptionsBindingImpl binding;

    public SelectAllListener(LangDialog dialog, LanguageOptionsBindingImpl binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBox selectAllBox = binding.otherOptionTwo;

        // The list is cleared only after every box has been set. Any entries that listeners on
        // those boxes add while this runs are therefore wiped, so the list ends as just "all" or
        // empty.
        if (isChecked) {
            // Select all languages
            selectAllBox.setChecked(true);
            binding.marathiOption.setChecked(true);
            binding.punjabiOption.setChecked(true);
            binding.hindiOption.setChecked(true);
            binding.banglaOption.setChecked(true);
            binding.gujaratiOption.setChecked(true);
            binding.englishOption.setChecked(true);
            binding.tamilOption.setChecked(true);

            // Clear and set to "all"
            dialog.selectedLangs.clear();
            // One "all" entry stands for all languages, so the languages are not listed one by
            // one.
            dialog.selectedLangs.add("all");
        } else {
            // Deselect all languages
            selectAllBox.setChecked(false);
            binding.marathiOption.setChecked(false);
            binding.punjabiOption.setChecked(false);
            binding.hindiOption.setChecked(false);
            binding.banglaOption.setChecked(false);
            binding.gujaratiOption.setChecked(false);
            binding.englishOption.setChecked(false);
            binding.tamilOption.setChecked(false);

            // Clear selection
            dialog.selectedLangs.clear();
        }
    }
}
