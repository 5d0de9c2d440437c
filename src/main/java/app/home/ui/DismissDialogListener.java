/*
 * Click handler that dismisses whatever dialog the main activity's shared dialog field holds at
 * that moment.
 */
package app.home.ui;

import android.view.View;

import com.alvetor.wowtok.view.home.MainActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
