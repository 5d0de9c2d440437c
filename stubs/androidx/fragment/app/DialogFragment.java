// Stand-in for AndroidX DialogFragment. Showing adds the fragment without a container; its view becomes
// the content of the dialog made by onCreateDialog, which is shown while the fragment is started.
// Dismissing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

public class DialogFragment extends Fragment
        implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private Dialog mDialog;
    private boolean mViewDestroyed;
    private int mTheme;

    private boolean mDismissed;
    private boolean mShowsDialog = true;
    private FragmentManager mShowManager;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        mShowManager = manager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.doAddOp(0, this, tag, FragmentTransaction.OP_ADD);
        transaction.commit();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    /** Closes the dialog and removes the fragment. */
    private void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!fromOnDismiss) {
                onDismiss(mDialog);
            }
        }
        mViewDestroyed = true;
        FragmentManager manager = mFragmentManager != null ? mFragmentManager : mShowManager;
        if (manager != null) {
            // allowStateLoss is ignored here and the removal always goes through commit; AndroidX
            // uses commitAllowingStateLoss when it is true.
            manager.beginTransaction().remove(this).commit();
        }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), mTheme);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public int getTheme() {
        return mTheme;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal(true, true);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    /** The dialog is made just before the view, so onCreateDialog can use the attached context. */
    @Override
    protected LayoutInflater performGetLayoutInflater() {
        mShowsDialog = mContainerId == 0;
        if (mShowsDialog) {
            // onCreateDialog always gets a null saved state in this stub, unlike AndroidX, which
            // passes the fragment's saved instance state.
            mDialog = onCreateDialog(null);
            mDialog.setOwnerActivity(requireActivity());
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(this);
        }
        return super.performGetLayoutInflater();
    }

    @Override
    protected void performPlaceView(View view, ViewGroup container) {
        if (mShowsDialog && mDialog != null) {
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            mDialog.setContentView(view);
        } else {
            super.performPlaceView(view, container);
        }
    }

    @Override
    protected void performDestroyView() {
        super.performDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) {
                onDismiss(mDialog);
            }
            mDialog = null;
        }
    }
}
