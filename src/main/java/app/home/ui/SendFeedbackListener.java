/*
 * Sends the text from the given input as feedback for the main activity's user. Empty text shows
 * an error toast and closes the dialog. Otherwise the request runs on the IO scheduler, its result
 * reaches activity.onFeedbackResult on the main thread, and the subscription is added to
 * activity.disposables so the activity holds it. In both cases rate_app_done is then stored as
 * true, the same flag RateAppDoneListener sets.
 */
package app.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.home.MainActivity;

import app.main.ApiClient;
import app.main.PreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendFeedbackListener implements View.OnClickListener {
    public final EditText input;
    public final MainActivity activity;

    public SendFeedbackListener(MainActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        String feedback = this.input.getText().toString();
        if (activity == null) {
            throw null;
        } else if (feedback.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            activity.dialog.dismiss();
        } else {
            activity.disposables.add(ApiClient.createApiService().sendFeedback(activity.userId, feedback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe((response, error) -> activity.onFeedbackResult(response, error)));
        }
        PreferencesManager preferences = this.activity.preferences;
        preferences.editor.putBoolean("rate_app_done", true);
        preferences.editor.apply();
    }
}
