// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A list view that asks its adapter for rows, binds them and lets its layout manager place them.
 * Rows that leave the viewport go to a pool by view type and are bound again when needed.
 */
public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private int scrollState = SCROLL_STATE_IDLE;
    PagerSnapHelper snapHelper;

    /** Holders bound for an adapter position, in position order; after a layout pass, exactly the shown rows. */
    final TreeMap<Integer, ViewHolder> holders = new TreeMap<>();
    /** Unused holders by view type. */
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();

    private final int touchSlop;
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    private boolean settleOnLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            setLayoutManagerFromXml(context, attrs);
        }
    }

    /** Reads app:layoutManager, app:spanCount and android:orientation by name. */
    private void setLayoutManagerFromXml(Context context, AttributeSet attrs) {
        String name = null;
        int spanCount = 1;
        int orientation = VERTICAL;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("layoutManager".equals(attr)) {
                name = attrs.getAttributeValue(i);
            } else if ("spanCount".equals(attr)) {
                spanCount = attrs.getAttributeIntValue(i, 1);
            } else if ("orientation".equals(attr)) {
                String value = attrs.getAttributeValue(i);
                orientation = "horizontal".equals(value) || "0".equals(value) ? HORIZONTAL : VERTICAL;
            }
        }
        if (name == null || name.isEmpty()) {
            return;
        }
        // Only names containing GridLayoutManager or LinearLayoutManager give a layout manager
        // here, and the grid ignores the orientation read above. Any other name leaves none set,
        // whereas AndroidX builds the named class by reflection.
        if (name.contains("GridLayoutManager")) {
            setLayoutManager(new GridLayoutManager(context, spanCount));
        } else if (name.contains("LinearLayoutManager")) {
            setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public API

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        clearHolders();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        if (layoutManager != null) {
            layoutManager.onAdapterChanged();
        }
        requestLayout();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        clearHolders();
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Puts the row at the start of the viewport at once (no scroll state change). */
    public void scrollToPosition(int position) {
        if (layoutManager == null) {
            return;
        }
        // Unlike AndroidX, which stops any scroll (reporting IDLE) and places rows at the next
        // layout pass, this stub keeps the scroll state and places rows at once when the list
        // already has a size.
        layoutManager.scrollToPosition(position);
        relayoutRows();
    }

    /** Moves to the row, reporting SETTLING now and IDLE once the row is laid out. */
    public void smoothScrollToPosition(int position) {
        if (layoutManager == null || adapter == null) {
            return;
        }
        // There is no animation here: the list jumps to the row, and IDLE follows on the next
        // posted run or after the pending layout. AndroidX scrolls through the rows over time
        // instead.
        setScrollState(SCROLL_STATE_SETTLING);
        layoutManager.scrollToPosition(position);
        if (relayoutRows()) {
            post(() -> setScrollState(SCROLL_STATE_IDLE));
        } else {
            settleOnLayout = true;
        }
    }

    /** Scrolls by pixels along the layout manager's orientation. */
    @Override
    public void scrollBy(int x, int y) {
        if (layoutManager == null || adapter == null) {
            return;
        }
        // Only the delta along the orientation is used, and no listener hears of the move, whereas
        // AndroidX also calls onScrolled.
        layoutManager.scrollBy(layoutManager.isVertical() ? y : x);
        layoutManager.layoutChildren();
        invalidate();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return layoutManager != null && adapter != null && layoutManager.isVertical() && layoutManager.canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return layoutManager != null && adapter != null && !layoutManager.isVertical() && layoutManager.canScroll(direction);
    }

    // ---------------------------------------------------------------------------------------------
    // Holders

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The holder bound to the position: kept, taken from the pool or created, and bound when stale. */
    @SuppressWarnings("unchecked")
    ViewHolder holderFor(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = holders.get(position);
        if (holder != null && holder.itemViewType != type) {
            holders.remove(position);
            recycle(holder);
            holder = null;
        }
        if (holder == null) {
            ArrayList<ViewHolder> spare = pool.get(type);
            if (spare != null && !spare.isEmpty()) {
                holder = spare.remove(spare.size() - 1);
            } else {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
            }
            holder.needsBind = true;
            holders.put(position, holder);
        }
        if (holder.needsBind || holder.position != position) {
            holder.position = position;
            holder.needsBind = false;
            adapter.onBindViewHolder(holder, position);
        }
        holder.inLayout = true;
        if (holder.itemView.getParent() == null) {
            LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            } else if (!checkLayoutParams(lp)) {
                lp = generateLayoutParams(lp);
            }
            addViewInLayout(holder.itemView, -1, lp, true);
        }
        return holder;
    }

    /** Called by the layout manager before it places rows. */
    void startPlacing() {
        for (ViewHolder holder : holders.values()) {
            holder.inLayout = false;
        }
    }

    /** Called by the layout manager after it placed rows: rows it did not place go to the pool. */
    void finishPlacing() {
        List<Integer> unused = new ArrayList<>();
        for (Map.Entry<Integer, ViewHolder> entry : holders.entrySet()) {
            if (!entry.getValue().inLayout) {
                unused.add(entry.getKey());
            }
        }
        for (Integer position : unused) {
            recycle(holders.remove(position));
        }
    }

    private void recycle(ViewHolder holder) {
        if (holder.itemView.getParent() == this) {
            removeViewInLayout(holder.itemView);
        }
        holder.position = -1;
        holder.inLayout = false;
        ArrayList<ViewHolder> spare = pool.get(holder.itemViewType);
        if (spare == null) {
            spare = new ArrayList<>();
            pool.put(holder.itemViewType, spare);
        }
        // Each view type's pool grows without limit here, while AndroidX's RecycledViewPool keeps
        // five holders per type by default and drops the rest.
        spare.add(holder);
    }

    private void clearHolders() {
        removeAllViewsInLayout();
        holders.clear();
        pool.clear();
    }

    ViewHolder shownHolder(int position) {
        ViewHolder holder = holders.get(position);
        return holder != null && holder.inLayout && holder.itemView.getParent() == this ? holder : null;
    }

    // Data changes reported by the adapter's observable

    void onDataChanged() {
        // Changed, inserted and removed rows are rebound or shifted at the next layout with no
        // item animation, unlike AndroidX, whose default item animator animates them.
        for (ViewHolder holder : holders.values()) {
            holder.needsBind = true;
        }
        requestLayout();
    }

    void onItemRangeChanged(int start, int count) {
        for (ViewHolder holder : holders.values()) {
            if (holder.position >= start && holder.position < start + count) {
                holder.needsBind = true;
            }
        }
        requestLayout();
    }

    void onItemRangeInserted(int start, int count) {
        TreeMap<Integer, ViewHolder> moved = new TreeMap<>();
        for (Map.Entry<Integer, ViewHolder> entry : holders.entrySet()) {
            int position = entry.getKey();
            ViewHolder holder = entry.getValue();
            if (position >= start) {
                position += count;
                holder.position = position;
            }
            moved.put(position, holder);
        }
        holders.clear();
        holders.putAll(moved);
        if (layoutManager != null) {
            layoutManager.onItemsInserted(start, count);
        }
        requestLayout();
    }

    void onItemRangeRemoved(int start, int count) {
        TreeMap<Integer, ViewHolder> moved = new TreeMap<>();
        for (Map.Entry<Integer, ViewHolder> entry : holders.entrySet()) {
            int position = entry.getKey();
            ViewHolder holder = entry.getValue();
            if (position >= start && position < start + count) {
                recycle(holder);
                continue;
            }
            if (position >= start + count) {
                position -= count;
                holder.position = position;
            }
            moved.put(position, holder);
        }
        holders.clear();
        holders.putAll(moved);
        requestLayout();
    }

    // ---------------------------------------------------------------------------------------------
    // Measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (layoutManager == null || adapter == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
            return;
        }
        layoutManager.measure(widthMeasureSpec, heightMeasureSpec);
    }

    void setMeasuredSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null && adapter != null) {
            layoutManager.fill();
            layoutManager.layoutChildren();
        } else if (getChildCount() > 0) {
            clearHolders();
        }
        if (settleOnLayout) {
            settleOnLayout = false;
            post(() -> setScrollState(SCROLL_STATE_IDLE));
        }
    }

    /** Places rows again at once when the list already has a size; returns whether it did. */
    private boolean relayoutRows() {
        if (adapter == null || getWidth() == 0 || getHeight() == 0 || isLayoutRequested()) {
            requestLayout();
            return false;
        }
        layoutManager.fill();
        layoutManager.layoutChildren();
        invalidate();
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---------------------------------------------------------------------------------------------
    // Touch: drag scrolls by pixels; with a PagerSnapHelper the release settles on one row

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (layoutManager == null || adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    beginDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (layoutManager == null || adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    beginDrag(ev);
                }
                if (dragging) {
                    int dx = Math.round(lastX - ev.getX());
                    int dy = Math.round(lastY - ev.getY());
                    lastX = ev.getX();
                    lastY = ev.getY();
                    scrollBy(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean vertical = layoutManager.isVertical();
                    float moved = vertical ? downY - ev.getY() : downX - ev.getX();
                    if (snapHelper != null) {
                        // The target comes only from the overall direction of the drag, and a
                        // release never flings. AndroidX's PagerSnapHelper also weighs the release
                        // velocity and the rows' distances from the center, and without a snap
                        // helper a fast release flings.
                        smoothScrollToPosition(layoutManager.snapPosition(moved > 0));
                    } else {
                        setScrollState(SCROLL_STATE_IDLE);
                    }
                }
                return true;
        }
        return false;
    }

    private boolean startsDrag(MotionEvent ev) {
        float moved = layoutManager.isVertical() ? ev.getY() - downY : ev.getX() - downX;
        float across = layoutManager.isVertical() ? ev.getX() - downX : ev.getY() - downY;
        // A drag here also needs more movement along the list's axis than across it, whereas
        // AndroidX starts it once the axis movement alone passes the touch slop.
        return Math.abs(moved) > touchSlop && Math.abs(moved) > Math.abs(across);
    }

    private void beginDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        lastY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    // ---------------------------------------------------------------------------------------------
    // Scroll listeners

    void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    // =============================================================================================
    // Nested types

    /** The adapter: rows come from getItemCount, onCreateViewHolder and onBindViewHolder. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void notifyItemInserted(int position) {
            mObservable.notifyItemRangeInserted(position, 1);
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            mObservable.notifyItemRangeChanged(positionStart, itemCount);
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /** The adapter's observable: tells the lists showing the adapter of its changes. */
    static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.onDataChanged();
            }
        }

        public void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.onItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    /** One row's view and where it is bound. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;
        boolean needsBind = true;
        boolean inLayout;
        /** Offsets inside the padded content area, set by the layout manager. */
        int mainStart;
        int crossStart;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Places the rows; LinearLayoutManager and GridLayoutManager are the ones the app uses. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public View findViewByPosition(int position) {
            if (recyclerView == null) {
                return null;
            }
            ViewHolder holder = recyclerView.shownHolder(position);
            return holder == null ? null : holder.itemView;
        }

        public void scrollToPosition(int position) {
        }

        void onAdapterChanged() {
        }

        /** Keeps the rows in view when rows are inserted before them. */
        void onItemsInserted(int start, int count) {
        }

        abstract boolean isVertical();

        /** Binds and measures the rows in view, and sets the list's measured size. */
        abstract void measure(int widthSpec, int heightSpec);

        /** Binds and measures the rows in view for the last measured size. */
        abstract void fill();

        /** Puts the rows placed by fill at their places. */
        abstract void layoutChildren();

        /** Moves the rows by pixels. */
        abstract void scrollBy(int delta);

        abstract boolean canScroll(int direction);

        /** The position a snapping release settles on. */
        abstract int snapPosition(boolean forward);
    }

    /**
     * Only scroll state changes reach listeners in this stub; AndroidX also calls onScrolled with
     * the pixels moved.
     */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
