package app.home.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import androidx.lifecycle.ViewModelProviders;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;

import androidx.databinding.DataBindingUtil;

import g.k.b.e.r.c;
import g.k.b.e.r.d_2;

import app.databinding2.CommentSheetBindingBase;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.ApiClient;
import app.main.PreferencesManager;
import app.viewmodel.CommentViewModel;

/**
 * Bottom sheet listing a post's comments. When dismissed, it reports the final comment count to
 * listener.
 */
public class CommentSheetFragment extends d_2 {

    public CommentViewModel commentViewModel;
    public CommentSheetBindingBase binding;
    public CommentSelectListener listener;

    public interface CommentSelectListener {
        void onCommentSelected(int commentCount);
    }

    /**
     * Does nothing while g0 is null. Otherwise it hides the keyboard for the focused view and
     * keeps it hidden for the window.
     */
    public void hideKeyboard() {
        if (g0 != null) {
            InputMethodManager im = (InputMethodManager) g0.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null && g0.getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(g0.getCurrentFocus().getWindowToken(), 0);
            }
            if (g0.getWindow() != null) {
                g0.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void R(Bundle bundle) {
        super.R(bundle);
        SingleViewModelFactory singleViewModelFactory = new SingleViewModelFactory(new CommentViewModel());
        commentViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(singleViewModelFactory))
                .get(CommentViewModel.class);
        if (j != null) {
            // postId and the count are read only when "postid" is present. A missing
            // "commentCount" gives 0.
            if (j.getString("postid") != null) {
                commentViewModel.commentId = j.getString("postid");
                commentViewModel.pageCounter.set(j.getInt("commentCount"));
            }
        }

        binding.refreshLayout.E = false;
        commentViewModel.loadComments(false);

        if (r() != null)
            commentViewModel.commentRequest = new PreferencesManager(r());

        // Action 1 deletes the comment at that position. Action 2 opens FetchUserActivity for the
        // comment's author. Other values are ignored.
        commentViewModel.commentAdapter.clickListener = (data, position, action) -> {
            switch (action) {
                case 1:
                    commentViewModel.deleteComment(data.getCommentsId(), position);
                    break;
                case 2:
                    Intent intent = new Intent(r(), FetchUserActivity.class);
                    intent.putExtra("userid", data.getUserId());
                    z0(intent);
                    break;
            }
        };

        binding.closeButton.setOnClickListener(v -> F0());
        binding.sendButton.setOnClickListener(v -> {
            // An empty access token means not logged in. The comment is posted only after the
            // login dialog closes, through LoginCallback, and only when the host is MainActivity.
            if (ApiClient.accessToken.isEmpty()) {
                if (r() != null && r() instanceof MainActivity)
                    ((MainActivity) r()).showLoginDialog(r(), new LoginCallback(this));
                // The keyboard is hidden in the logged-out branch even when no dialog is shown.
                hideKeyboard();
            } else
                commentViewModel.postComment();
        });

        binding.refreshLayout.w(refreshLayout -> commentViewModel.reloadComments());
        // Each postSuccess change finishes the refresh indicator. Once it turns false (a comment was
        // posted), the input is cleared and the keyboard hidden.
        commentViewModel.postSuccess.observe(CommentSheetFragment.this, updated -> {
            binding.refreshLayout.k();
            if (!updated) {
                binding.commentInput.setText("");
                hideKeyboard();
            }
        });

        binding.setCommentViewModel(commentViewModel);
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment_sheet,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (!h0)
            B0(true, true);

        hideKeyboard();
        // listener must be set before the sheet is dismissed. It receives the count held in
        // pageCounter.b.
        listener.onCommentSelected(commentViewModel.pageCounter.get());
    }

    @Override
    public Dialog C0(Bundle savedInstanceState)
    {
        c dialog = (c) super.C0(savedInstanceState);
        // Outside taps do not close the sheet. Unlike the report sheet, nothing else is adjusted
        // on show.
        dialog.setOnShowListener(d -> {
            c bottomSheetDialog = (c) d;
            bottomSheetDialog.setCanceledOnTouchOutside(false);
        });
        return dialog;
    }
}
