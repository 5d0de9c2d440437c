package app.main;

import android.widget.CompoundButton;

import app.databinding2.LanguageOptionsBindingImpl;

/**
 * Listener for "Other" option checkbox.
 * Adds/removes "Other" from selected languages.
 */
public class OtherOptionListener implements CompoundButton.OnCheckedChangeListener {

    public final LangDialog dialog;
    public final LanguageOptionsBindingImpl binding;

    public OtherOptionListener(LangDialog dialog, LanguageOptionsBindingImpl binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Adds at most one "Other", and only when mode is 0; in any other mode checking the box
        // leaves the list unchanged.
        if (isChecked) {
            // Check if "Other" already in list
            boolean exists = false;
            for (int i = 0; i < dialog.selectedLangs.size(); i++) {
                if (dialog.selectedLangs.get(i).equals("Other")) {
                    exists = true;
                }
            }

            // Add "Other" if not already present and mode is 0
            if (!exists && dialog.mode == 0) {
                dialog.selectedLangs.add("Other");
            }
        } else {
            // Remove "Other" from selection
            for (int i = 0; i < dialog.selectedLangs.size(); i++) {
                // Removing at i shifts the next entry into i, which the loop then skips; the add
                // branch keeps a single "Other", so one removal is enough.
                if (dialog.selectedLangs.get(i).equals("Other")) {
                    dialog.selectedLangs.remove(i);
                }
            }
            // Like the language boxes, unchecking clears select-all.
            binding.otherOptionTwo.setChecked(false);
        }
    }
}
