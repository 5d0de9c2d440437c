package app.ui.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import f.p.a.e_2;

import app.main.PreferencesManager;

/**
 * Base fragment class with context and dialog helper.
 */
public class AppFragment extends Fragment {

    public Context context;

    public PreferencesManager dialogHelper;


    @Override
    public void R(Bundle savedInstanceState) {
        // sets the superclass flag directly instead of calling super
        H = true;
        // If r() returns null, context becomes null and dialogHelper keeps its earlier value,
        // which is null on first creation.
        e_2 activity = r();
        context = activity;
        if (activity != null) {
            this.dialogHelper = new PreferencesManager(activity);
        }
    }

    @Override
    public void T(Context context) {
        super.T(context);
    }

    @Override
    public void U(Bundle savedInstanceState) {
        super.U(savedInstanceState);
    }

    @Override
    public void h0(View view, Bundle savedInstanceState) {
        // context is read again once the view exists, so it follows the host current at that
        // point.
        context = r();
    }
}
