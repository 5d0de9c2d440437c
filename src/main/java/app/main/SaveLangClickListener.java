/*
 * Saves the shared language selection when clicked. If selectedLangs has at least one entry, it
 * writes the list as JSON under "UserVideoLang", closes the dialog and then calls onConfirm. An
 * empty list only shows a toast, and the dialog stays open.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alvetor.wowtok.R;

/**
 * Click listener for saving selected languages.
 * Validates selection, saves to SharedPreferences, and triggers callback.
 */
public class SaveLangClickListener implements View.OnClickListener {

    public final LangDialog dialog;
    public final LangDialog.DialogCallback callback;

    public SaveLangClickListener(LangDialog dialog, LangDialog.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
        dialog.context.getResources().getString(R.string.lang_error);
    }

    @Override
    public void onClick(View v) {
        // For example, a selection of hi and en is stored as ["hi","en"], and select-all is stored
        // as ["all"].
        if (dialog.selectedLangs.size() > 0) {
            Log.e("AllVideoLangs", "" + dialog.selectedLangs);

            // Save selected languages to SharedPreferences
            SharedPreferences prefs = dialog.context.getSharedPreferences("com.alvetor.wowtok", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String langList = new Gson().toJson(dialog.selectedLangs);
            editor.putString("UserVideoLang", langList);
            // apply() writes the preference in the background, before the dialog is closed.
            editor.apply();

            // Dismiss dialog
            dialog.dialog.dismiss();

            // Notify callback
            callback.onConfirm();
        } else {
            Toast.makeText(dialog.context, "Please Select at least One Language", Toast.LENGTH_LONG).show();
        }
    }
}
