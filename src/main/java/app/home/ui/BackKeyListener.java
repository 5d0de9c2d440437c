/*
 * Handles keys on the main activity's dialog. Key code 4, the Android back key, dismisses
 * activity.dialog and also finishes the activity when finishOnExit is set.
 */
package app.home.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.alvetor.wowtok.view.home.MainActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;
    public final boolean finishOnExit;

    public BackKeyListener(MainActivity activity, boolean finishOnExit) {
        this.activity = activity;
        this.finishOnExit = finishOnExit;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == 4) {
            activity.dialog.dismiss();
            if (this.finishOnExit) {
                activity.finish();
            }
        }
        // True is returned for every key, not only back, so all key events are consumed while the
        // dialog is shown.
        return true;
    }
}
