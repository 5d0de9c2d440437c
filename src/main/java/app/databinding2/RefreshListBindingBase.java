/*
 * Abstract binding for a refreshable list layout. It keeps a header, an empty-state layout, a
 * RecyclerView and a SmartRefreshLayout, plus a bindable CommentListViewModel item that the
 * abstract setItem is declared to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CommentListViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding {

  @Bindable
  public CommentListViewModel mItem;

  /**
   * Arguments are matched by position. ivBack is stored as headerLayout and refreshlout as
   * refreshLayout, so a subclass must pass the header first.
   */
  public RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ivBack, LinearLayout emptyLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshlout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = ivBack;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshlout;
  }

  public abstract void setItem(@Nullable CommentListViewModel item);

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout emptyLayout;
}
