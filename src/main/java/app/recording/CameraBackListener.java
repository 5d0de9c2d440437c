package app.recording;

import com.alvetor.wowtok.view.recordvideo.CameraActivity;

import app.main.LangDialog;

public class CameraBackListener implements LangDialog.DialogCallback {
    public final CameraActivity activity;

    public CameraBackListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Confirming reuses the activity's own back handling, as already confirmed (otherwise it
        // would ask again); cancelling leaves the user on this screen.
        activity.viewModel.muted = true;
        activity.onBackPressed();
    }
}
