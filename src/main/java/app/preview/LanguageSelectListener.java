/*
 * Turns a spinner selection in PreviewActivity into a language code on the activity's view model,
 * and stores the selected position as well. The code is chosen by comparing the adapter item's
 * text against fixed labels.
 */
package app.preview;

import android.view.View;
import android.widget.AdapterView;

import com.alvetor.wowtok.view.preview.PreviewActivity;

public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {

    public final PreviewActivity activity;

    public LanguageSelectListener(PreviewActivity context) {
        activity = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        String pos = String.valueOf(arg2);
        // The round trip through a String leaves item equal to arg2, the selected position.
        int item = Integer.parseInt(pos);
        // String.valueOf turns a null item into the text "null", which matches no case below.
        String lang = String.valueOf(activity.languageSpinner.getAdapter().getItem(arg2));
        // The position is stored before the switch, so it is kept even when the label matches no
        // case.
        activity.viewModel.languagePosition = item;
        // Labels must match exactly. For example, "English" stores "en", while an unlisted label
        // falls to default and leaves the previous language value in place.
        switch (lang) {
            case "English":
                activity.viewModel.language = "en";
                break;
            case "\u0939\u093f\u0902\u0926\u0940":
                activity.viewModel.language = "hi";
                break;
            case "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0":
                activity.viewModel.language = "gu";
                break;
            case "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40":
                activity.viewModel.language = "pa";
                break;
            case "\u092e\u0930\u093e\u0920\u0940":
                activity.viewModel.language = "mr";
                break;
            case "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd":
                activity.viewModel.language = "ta";
                break;
            case "\u09ac\u09be\u0982\u09b2\u09be":
                activity.viewModel.language = "bn";
                break;
            case "Other":
                activity.viewModel.language = "other";
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the selection leaves both the position and the language as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
