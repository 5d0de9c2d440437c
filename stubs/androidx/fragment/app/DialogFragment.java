// Stand-in for AndroidX DialogFragment (real class name; obfuscated members C0 = onCreateDialog,
// E0 = show, F0 = dismiss, B0 = dismissInternal, fields g0 = mDialog, h0 = mViewDestroyed,
// c0_2 = mTheme). Showing adds the fragment without a container; its view becomes the content of the
// dialog made by C0 / onCreateDialog, which is shown while the fragment is started. Dismissing the
// dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

public class DialogFragment extends Fragment
        implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /** mDialog */
    public Dialog g0;
    /** mViewDestroyed */
    public boolean h0;
    /** mTheme */
    public int c0_2;

    private boolean mDismissed;
    private boolean mShowsDialog = true;
    private f.p.a.j_2 mShowManager;

    /** show(manager, tag) */
    public void E0(f.p.a.j_2 manager, String tag) {
        mDismissed = false;
        mShowManager = manager;
        f.p.a.s transaction = manager.a();
        transaction.f(0, this, tag, 1);
        transaction.d();
    }

    public void show(FragmentManager manager, String tag) {
        E0(manager, tag);
    }

    /** dismiss() */
    public void F0() {
        B0(false, false);
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss): closes the dialog and removes the fragment. */
    public void B0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (g0 != null) {
            g0.setOnDismissListener(null);
            g0.dismiss();
            if (!fromOnDismiss) {
                onDismiss(g0);
            }
        }
        h0 = true;
        f.p.a.j_2 manager = mFragmentManager != null ? mFragmentManager : mShowManager;
        if (manager != null) {
            ((FragmentManager) manager).beginTransaction().remove(this).commit();
        }
    }

    /** onCreateDialog(savedInstanceState): the manager calls C0, whose default calls onCreateDialog. */
    public Dialog C0(Bundle savedInstanceState) {
        return onCreateDialog(savedInstanceState);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), c0_2);
    }

    public Dialog getDialog() {
        return g0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!h0) {
            B0(true, true);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (g0 != null) {
            h0 = false;
            g0.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (g0 != null) {
            g0.hide();
        }
    }

    /** The dialog is made just before the view, so C0 can use the attached context. */
    @Override
    protected LayoutInflater performGetLayoutInflater() {
        mShowsDialog = mContainerId == 0;
        if (mShowsDialog) {
            g0 = C0(null);
            g0.setOwnerActivity(n0());
            g0.setOnCancelListener(this);
            g0.setOnDismissListener(this);
        }
        return super.performGetLayoutInflater();
    }

    @Override
    protected void performPlaceView(View view, ViewGroup container) {
        if (mShowsDialog && g0 != null) {
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            g0.setContentView(view);
        } else {
            super.performPlaceView(view, container);
        }
    }

    @Override
    protected void performDestroyView() {
        super.performDestroyView();
        if (g0 != null) {
            h0 = true;
            g0.setOnDismissListener(null);
            g0.dismiss();
            if (!mDismissed) {
                onDismiss(g0);
            }
            g0 = null;
        }
    }
}
