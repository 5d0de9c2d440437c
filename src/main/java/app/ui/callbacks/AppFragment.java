package app.ui.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.main.PreferencesManager;

/**
 * Base fragment class with context and dialog helper.
 */
public class AppFragment extends Fragment {

    public Context context;

    public PreferencesManager dialogHelper;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If getActivity() returns null, context becomes null and dialogHelper keeps its earlier value,
        // which is null on first creation.
        FragmentActivity activity = getActivity();
        context = activity;
        if (activity != null) {
            this.dialogHelper = new PreferencesManager(activity);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // context is read again once the view exists, so it follows the host current at that
        // point.
        context = getActivity();
    }
}
