package app.home.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.alvetor.wowtok.R;
import com.alvetor.wowtok.model.videos.Video;

import app.databinding2.ButtonPanelBinding;
import app.home.ui.ReportSheetFragment;
import app.home.ui.VideoFeedFragment;
import app.main.ApiClient;
import app.viewmodel.NoOpConsumer;
import app.viewmodel.VideoSelectionViewModel;

import java.util.Collections;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Share sheet for the video in the "video" argument (JSON Video.Data): the four share targets hand
 * its link to the system share sheet, then save (download), copy link and report. Each action
 * closes the sheet. Its static helpers build the share links of videos and users.
 */
public class ShareFragment extends BottomSheetDialogFragment {

    /** Share links carry their payload as JSON in "data"; ShareHandleActivity opens them. */
    public static final String SHARE_LINK = "https://share.example/open";

    public ButtonPanelBinding binding;
    public VideoSelectionViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        viewModel = ViewModelProviders.of(this).get(VideoSelectionViewModel.class);
        viewModel.selectedVideo = new Gson().fromJson(getArguments().getString("video"), Video.Data.class);
        viewModel.videoId = viewModel.selectedVideo.getPostId();

        // The binding sends 1 to 4 for the four share targets.
        viewModel.position.observe(getViewLifecycleOwner(), position -> shareLink());
        // btn_download, btn_copy and btn_report
        binding.closeImage.setOnClickListener(v -> downloadVideo());
        binding.backImage.setOnClickListener(v -> copyLink());
        binding.submitButton.setOnClickListener(v -> openReport());
        binding.setViewModel(viewModel);
    }

    /** The share link of a payload (a Video.Data or a User JSON). */
    public static String link(Object payload) {
        return Uri.parse(SHARE_LINK).buildUpon()
                .appendQueryParameter("data", new Gson().toJson(payload)).build().toString();
    }

    /** The share link of a user's page: a User JSON holding only the user id. */
    public static String userLink(String userId) {
        return link(Collections.singletonMap("data", Collections.singletonMap("user_id", userId)));
    }

    /** The system share sheet for a text. */
    public static Intent chooser(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, context.getString(R.string.share_to));
    }

    public void shareLink() {
        startActivity(chooser(requireContext(), link(viewModel.selectedVideo)));
        dismiss();
    }

    public void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link(viewModel.selectedVideo)));
        Toast.makeText(requireContext(), getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /** Counts the download on the server when logged in, then saves the video as the feed does. */
    public void downloadVideo() {
        Video.Data video = viewModel.selectedVideo;
        if (!ApiClient.accessToken.isEmpty()) {
            ApiClient.createApiService().registerDownload(ApiClient.accessToken, video.getPostId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribe(NoOpConsumer.INSTANCE);
        }
        VideoFeedFragment.download(requireContext().getApplicationContext(), video, () -> {
        });
        dismiss();
    }

    /** Opens the report sheet for this video (report type 1 = post) where this sheet was shown. */
    public void openReport() {
        ReportSheetFragment fragment = new ReportSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postid", viewModel.selectedVideo.getPostId());
        bundle.putInt("reporttype", 1);
        fragment.setArguments(bundle);
        fragment.show(getParentFragmentManager(), ReportSheetFragment.class.getSimpleName());
        dismiss();
    }
}
