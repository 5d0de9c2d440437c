/*
 * Shows a post's comments in a bottom sheet dialog backed by a fragment-scoped CommentViewModel.
 * onCreateView inflates the binding first. onActivityCreated then builds the view model, copies
 * the post id and comment count from the arguments, starts the first load, and connects the close,
 * send, refresh and row actions to it. Posting needs a non-empty access token; without one, the
 * main activity's login dialog is shown with a LoginCallback. On dismissal the current count goes
 * to listener, so the caller reads the updated comment count back.
 */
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

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.view.home.MainActivity;
import com.alvetor.wowtok.view.search.FetchUserActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding2.CommentSheetBindingBase;
import app.factory.SingleViewModelFactory;
import app.factory.ViewModelFactoryWrapper;
import app.main.ApiClient;
import app.main.PreferencesManager;
import app.viewmodel.CommentViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

public class CommentSheetFragment extends BottomSheetDialogFragment {

    public CommentViewModel commentViewModel;
    public CommentSheetBindingBase binding;
    public CommentSelectListener listener;

    public interface CommentSelectListener {
        void onCommentSelected(int commentCount);
    }

    /**
     * Does nothing while getDialog() is null. Otherwise it hides the keyboard for the focused view and
     * keeps it hidden for the window.
     */
    public void hideKeyboard() {
        if (getDialog() != null) {
            InputMethodManager im = (InputMethodManager) getDialog().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null && getDialog().getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
            }
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The provider is scoped to this fragment, so a CommentViewModel already in its store is
        // returned instead of asking the factory again.
        SingleViewModelFactory singleViewModelFactory = new SingleViewModelFactory(new CommentViewModel());
        commentViewModel = ViewModelProviders.of(this, new ViewModelFactoryWrapper(singleViewModelFactory))
                .get(CommentViewModel.class);
        if (getArguments() != null) {
            // The comment count is copied only when a postid argument exists. Without postid the
            // view model keeps its defaults, and a missing commentCount reads as 0.
            if (getArguments().getString("postid") != null) {
                commentViewModel.commentId = getArguments().getString("postid");
                commentViewModel.pageCounter.set(getArguments().getInt("commentCount"));
            }
        }

        // With load-more off, the refresh layout offers only pull-to-refresh, which calls
        // reloadComments.
        binding.refreshLayout.setEnableLoadMore(false);
        commentViewModel.loadComments(false);

        if (getActivity() != null)
            commentViewModel.commentRequest = new PreferencesManager(getActivity());

        // Action 1 deletes the comment at that adapter position, and action 2 opens
        // FetchUserActivity for the comment's author through the userid extra. Any other code does
        // nothing.
        commentViewModel.commentAdapter.clickListener = (data, position, action) -> {
            switch (action) {
                case 1:
                    commentViewModel.deleteComment(data.getCommentsId(), position);
                    break;
                case 2:
                    Intent intent = new Intent(getActivity(), FetchUserActivity.class);
                    intent.putExtra("userid", data.getUserId());
                    startActivity(intent);
                    break;
            }
        };

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.sendButton.setOnClickListener(v -> {
            // An empty token means no login. The login dialog appears only when the host is a
            // MainActivity, the keyboard is hidden either way, and LoginCallback posts the comment
            // if a token exists when the dialog closes.
            if (ApiClient.accessToken.isEmpty()) {
                if (getActivity() != null && getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).showLoginDialog(getActivity(), new LoginCallback(this));
                hideKeyboard();
            } else
                commentViewModel.postComment();
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> commentViewModel.reloadComments());
        // Each postSuccess change finishes the refresh indicator. Once it turns false (a comment was
        // posted), the input is cleared and the keyboard hidden.
        commentViewModel.postSuccess.observe(CommentSheetFragment.this, updated -> {
            binding.refreshLayout.finishRefresh();
            if (!updated) {
                binding.commentInput.setText("");
                hideKeyboard();
            }
        });

        // The layout's binding expressions receive the view model only here, after its fields and
        // listeners are in place.
        binding.setCommentViewModel(commentViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment_sheet,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        // This runs on every dismissal, whether from the close button, back, or code.
        hideKeyboard();
        // listener must be set before the sheet is dismissed. It receives the count held in
        // pageCounter.b.
        listener.onCommentSelected(commentViewModel.pageCounter.get());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Outside touches are turned off when the dialog shows, so the sheet closes only through
        // dismiss calls such as the close button, or through back.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) d;
            bottomSheetDialog.setCanceledOnTouchOutside(false);
        });
        return dialog;
    }
}
