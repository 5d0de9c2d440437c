/*
 * Holds the views of a comment sheet layout that has no bound variables or listeners, so a binding
 * pass only clears the dirty flag. The constructor fills a 10-slot array from the layout, passes
 * nine views by position to the CommentSheetItemBinding constructor, and keeps the root scroll
 * view itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.alvetor.wowtok.R;

public class CommentSheetBindingImpl extends CommentSheetItemBinding {

  /**
   * Slots 1 to 9 are filled from these ids; slot 0 is the root view.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.lout_count, 1);
    viewIdMap.put(R.id.tv_comment_count, 2);
    viewIdMap.put(R.id.img_close, 3);
    viewIdMap.put(R.id.scrollView, 4);
    viewIdMap.put(R.id.lout_noComments, 5);
    viewIdMap.put(R.id.lout_username, 6);
    viewIdMap.put(R.id.tv_username, 7);
    viewIdMap.put(R.id.tv_comment, 8);
    viewIdMap.put(R.id.lout_addComment, 9);
  }

  // views
  @NonNull
  public final NestedScrollView scrollView2;
  public long mDirtyFlags = -1;

  public CommentSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot indexes read in the private constructor must line up with viewIdMap and with the
    // array size 10 given here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private CommentSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0,
        ((android.widget.ImageView) bindings[3]),
        ((android.widget.RelativeLayout) bindings[9]),
        ((android.widget.RelativeLayout) bindings[1]),
        ((android.widget.LinearLayout) bindings[5]),
        ((android.widget.LinearLayout) bindings[6]),
        ((androidx.core.widget.NestedScrollView) bindings[4]),
        ((android.widget.TextView) bindings[8]),
        ((android.widget.TextView) bindings[2]),
        ((android.widget.TextView) bindings[7])
    );
    this.scrollView2 = (NestedScrollView) bindings[0];
    this.scrollView2.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag to 1, so hasPendingBindings reports true until the first pass clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate; clearing the flag is what marks the binding as up to
    // date.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int bindingFlagId) {
    return false;
  }
}
