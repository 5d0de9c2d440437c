/*
 * Gives the comment sheet fragment typed access to its views, which are set once in the
 * constructor, and to its CommentViewModel. setCommentViewModel only delegates to the abstract
 * setViewModel, so whichever name is called, the subclass's setViewModel runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.viewmodel.CommentViewModel;

/**
 * Base binding of the comment sheet (fragment_comment_sheet): the input, close and send controls, the
 * count, the list with its refresh layout and the empty placeholder.
 */
public abstract class CommentSheetBindingBase extends ViewDataBinding {

    public final EditText commentInput;
    public final ImageView closeButton;
    public final ImageView sendButton;
    public final RelativeLayout addCommentLayout;
    public final RelativeLayout commentLayout;
    public final RelativeLayout countLayout;
    public final LinearLayout placeholderLayout;
    public final RecyclerView commentList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView countText;
    /**
     * Not final and not assigned by this constructor, so it is null until something sets it.
     */
    public CommentViewModel viewModel;

    public CommentSheetBindingBase(Object bindingComponent, View root, int localFieldCount, EditText commentInput,
            ImageView closeButton, ImageView sendButton, RelativeLayout addCommentLayout,
            RelativeLayout commentLayout, RelativeLayout countLayout, LinearLayout placeholderLayout,
            RecyclerView commentList, SmartRefreshLayout refreshLayout, TextView countText) {
        // super runs before the view fields are stored, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.commentInput = commentInput;
        this.closeButton = closeButton;
        this.sendButton = sendButton;
        this.addCommentLayout = addCommentLayout;
        this.commentLayout = commentLayout;
        this.countLayout = countLayout;
        this.placeholderLayout = placeholderLayout;
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable CommentViewModel viewModel);

    /** The name CommentSheetFragment uses for setViewModel. */
    public void setCommentViewModel(@Nullable CommentViewModel viewModel) {
        // A null model is passed straight through to setViewModel unchanged.
        setViewModel(viewModel);
    }
}
