package app.home.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import f.n.g_2;

import g.k.b.e.r.d_2;

import app.databinding2.ButtonPanelBinding;
import app.home.ui.ReportSheetFragment;
import app.main.ApiClient;
import app.main.StoragePaths;
import app.viewmodel.NoOpConsumer;
import app.viewmodel.VideoSelectionViewModel;

/**
 * Share sheet for the video in the "video" argument (JSON Video.Data): the four share targets hand
 * its link to the system share sheet, then save (download), copy link and report. Each action
 * closes the sheet.
 */
public class ShareFragment extends d_2 {

    /** Share links carry the video as JSON in "data"; ShareHandleActivity opens them in the player. */
    public static final String SHARE_LINK = "https://share.example/open";

    public ButtonPanelBinding binding;
    public VideoSelectionViewModel viewModel;

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = g_2.d(inflater, R.layout.fragment_share_sheet, container, false);
        return binding.j;
    }

    @Override
    public void R(Bundle bundle) {
        super.R(bundle);
        viewModel = e.a.b.a.a.c0(this).a(VideoSelectionViewModel.class);
        if (j != null && j.getString("video") != null) {
            viewModel.selectedVideo = new Gson().fromJson(j.getString("video"), Video.Data.class);
            viewModel.videoId = viewModel.selectedVideo.getPostId();
        }

        // The binding sends 1 to 4 for the four share targets.
        viewModel.position.e(L(), position -> shareLink());
        // btn_download, btn_copy and btn_report
        binding.closeImage.setOnClickListener(v -> downloadVideo());
        binding.backImage.setOnClickListener(v -> copyLink());
        binding.submitButton.setOnClickListener(v -> openReport());
        binding.setViewModel(viewModel);
    }

    public String getLink() {
        return Uri.parse(SHARE_LINK).buildUpon()
                .appendQueryParameter("data", new Gson().toJson(viewModel.selectedVideo)).build().toString();
    }

    public void shareLink() {
        if (viewModel.selectedVideo == null)
            return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getLink());
        z0(Intent.createChooser(intent, getString(R.string.share_to)));
        F0();
    }

    public void copyLink() {
        if (viewModel.selectedVideo == null)
            return;
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", getLink()));
            Toast.makeText(requireContext(), getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
        }
        F0();
    }

    /**
     * Counts the download on the server when logged in, then saves the video under
     * StoragePaths.videosDir; the result is a toast (the downloader leaves no file on failure).
     */
    public void downloadVideo() {
        final Video.Data video = viewModel.selectedVideo;
        if (video == null)
            return;
        final Context context = requireContext().getApplicationContext();
        if (!ApiClient.accessToken.isEmpty()) {
            ApiClient.createApiService().registerDownload(ApiClient.accessToken, video.getPostId())
                    .h(i.b.e0.a.b_3).e(i.b.x.a.a.a()).i(i.b.e0.a.b_3).f(NoOpConsumer.INSTANCE);
        }
        Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT).show();
        PRDownloader.download("https://videos.example/uploads/" + video.getPostVideo(), StoragePaths.videosDir, video.getPostVideo())
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Toast.makeText(context, context.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                        MediaScannerConnection.scanFile(context, new String[]{StoragePaths.videosDir + video.getPostVideo()}, null, null);
                    }

                    @Override
                    public void onError(Error error) {
                        Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
        F0();
    }

    /** Opens the report sheet for this video (report type 1 = post) where this sheet was shown. */
    public void openReport() {
        if (viewModel.selectedVideo == null)
            return;
        ReportSheetFragment fragment = new ReportSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postid", viewModel.selectedVideo.getPostId());
        bundle.putInt("reporttype", 1);
        fragment.s0(bundle);
        fragment.show(getParentFragmentManager(), ReportSheetFragment.class.getSimpleName());
        F0();
    }
}
