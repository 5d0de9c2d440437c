// Stand-in for AndroidX LinearLayoutManager (androidx.recyclerview.widget); also the line/span engine
// GridLayoutManager uses.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays rows out one after another along the orientation. Rows are grouped into lines of spanCount
 * items (1 here, more for a grid); the cross axis is split evenly between a line's items.
 * The scroll position is kept as the first line shown and how many pixels of it lie before the
 * viewport start.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;
    int spanCount = 1;

    private int anchorLine;
    private int anchorOffset;
    /** Set by scrollToPosition until rows have been placed for it. */
    private boolean scrollPending;

    // The size of the last measure, reused when scrolling.
    private int crossSize;
    private int crossMode = View.MeasureSpec.EXACTLY;
    /** Viewport length along the orientation; -1 when unbounded (all rows are placed). */
    private int extent = -1;
    /** Where the placed content ends, relative to the viewport start. */
    private int contentEnd;
    private int maxCross;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Only the normal direction is laid out (the app passes false).
        this.orientation = orientation;
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        anchorLine = Math.max(0, position) / spanCount;
        anchorOffset = 0;
        scrollPending = true;
    }

    /** A new adapter starts at its first row, unless a scroll asked for before any row was placed. */
    @Override
    void onAdapterChanged() {
        if (!scrollPending) {
            anchorLine = 0;
            anchorOffset = 0;
        }
    }

    @Override
    void onItemsInserted(int start, int count) {
        int first = anchorLine * spanCount;
        if (start <= first && recyclerView.itemCount() > count) {
            anchorLine = (first + count) / spanCount;
        }
    }

    /** The first row lying wholly inside the viewport, or -1. */
    public int findFirstCompletelyVisibleItemPosition() {
        if (recyclerView == null) {
            return -1;
        }
        for (RecyclerView.ViewHolder holder : recyclerView.holders.values()) {
            if (!holder.inLayout) {
                continue;
            }
            int end = holder.mainStart + mainSize(holder.itemView);
            if (holder.mainStart >= 0 && (extent < 0 || end <= extent)) {
                return holder.position;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------------------------------------
    // Engine

    private int lineCount() {
        int count = recyclerView.itemCount();
        return (count + spanCount - 1) / spanCount;
    }

    private int mainPadding() {
        RecyclerView rv = recyclerView;
        return isVertical() ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
    }

    private int crossPadding() {
        RecyclerView rv = recyclerView;
        return isVertical() ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
    }

    @Override
    void measure(int widthSpec, int heightSpec) {
        int mainSpec = isVertical() ? heightSpec : widthSpec;
        int crossSpec = isVertical() ? widthSpec : heightSpec;
        int mainMode = View.MeasureSpec.getMode(mainSpec);
        int mainLimit = Math.max(0, View.MeasureSpec.getSize(mainSpec) - mainPadding());
        crossMode = View.MeasureSpec.getMode(crossSpec);
        crossSize = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPadding());
        extent = mainMode == View.MeasureSpec.UNSPECIFIED ? -1 : mainLimit;
        if (mainMode == View.MeasureSpec.EXACTLY && crossMode == View.MeasureSpec.EXACTLY) {
            // The size is fixed: rows are bound and placed in the layout pass.
            recyclerView.setMeasuredSize(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(heightSpec));
            return;
        }
        fill();

        int main = mainMode == View.MeasureSpec.EXACTLY ? mainLimit
                : extent < 0 ? contentEnd : Math.min(contentEnd, mainLimit);
        int cross = crossMode == View.MeasureSpec.EXACTLY ? crossSize
                : crossMode == View.MeasureSpec.AT_MOST ? Math.min(maxCross, crossSize) : maxCross;
        main += mainPadding();
        cross += crossPadding();
        recyclerView.setMeasuredSize(isVertical() ? cross : main, isVertical() ? main : cross);
    }

    @Override
    void fill() {
        int lines = lineCount();
        if (lines == 0) {
            recyclerView.startPlacing();
            contentEnd = 0;
            maxCross = 0;
        } else {
            scrollPending = false;
            anchorLine = Math.min(Math.max(anchorLine, 0), lines - 1);
            anchorOffset = Math.max(anchorOffset, 0);
            int end = place();
            if (extent >= 0 && end < extent && (anchorLine > 0 || anchorOffset > 0)) {
                // The last row ends inside the viewport: move back so that it ends at the viewport end.
                moveAnchorBack(extent - end);
                end = place();
            }
            contentEnd = end;
        }
        recyclerView.finishPlacing();
    }

    /**
     * Binds and measures the rows from the anchor on until the viewport is full (all rows from the
     * first when unbounded); returns where they end.
     */
    private int place() {
        recyclerView.startPlacing();
        maxCross = 0;
        int start = extent < 0 ? 0 : -anchorOffset;
        int lines = lineCount();
        for (int line = extent < 0 ? 0 : anchorLine; line < lines; line++) {
            if (extent >= 0 && start >= extent) {
                break;
            }
            start += placeLine(line, start);
        }
        return start;
    }

    /** Binds and measures one line's rows at the given start; returns the line's size. */
    private int placeLine(int line, int start) {
        int size = 0;
        int count = recyclerView.itemCount();
        int cell = crossSize / spanCount;
        for (int column = 0; column < spanCount; column++) {
            int position = line * spanCount + column;
            if (position >= count) {
                break;
            }
            RecyclerView.ViewHolder holder = recyclerView.holderFor(position);
            measureItem(holder.itemView, spanCount == 1 ? crossSize : cell);
            holder.mainStart = start;
            holder.crossStart = column * cell;
            size = Math.max(size, mainSize(holder.itemView));
            maxCross = Math.max(maxCross, holder.crossStart + crossSizeOf(holder.itemView));
        }
        return size;
    }

    private int measureLine(int line) {
        return placeLine(line, 0);
    }

    private void moveAnchorBack(int delta) {
        anchorOffset -= delta;
        while (anchorOffset < 0 && anchorLine > 0) {
            anchorLine--;
            anchorOffset += measureLine(anchorLine);
        }
        if (anchorOffset < 0) {
            anchorOffset = 0;
        }
    }

    private void moveAnchorForward(int delta) {
        anchorOffset += delta;
        int lines = lineCount();
        while (anchorLine < lines - 1) {
            int size = measureLine(anchorLine);
            if (anchorOffset < size) {
                break;
            }
            anchorOffset -= size;
            anchorLine++;
        }
    }

    private void measureItem(View child, int cellSize) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int crossMargins = isVertical() ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
        int mainMargins = isVertical() ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
        int crossDim = isVertical() ? lp.width : lp.height;
        int mainDim = isVertical() ? lp.height : lp.width;
        int crossChildSpec = ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(cellSize, crossMode), crossMargins, crossDim);
        int mainChildSpec;
        if (mainDim >= 0) {
            mainChildSpec = View.MeasureSpec.makeMeasureSpec(mainDim, View.MeasureSpec.EXACTLY);
        } else if (mainDim == ViewGroup.LayoutParams.MATCH_PARENT && extent >= 0) {
            // A row as long as the list fills the viewport.
            mainChildSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, extent - mainMargins), View.MeasureSpec.EXACTLY);
        } else {
            mainChildSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (isVertical()) {
            child.measure(crossChildSpec, mainChildSpec);
        } else {
            child.measure(mainChildSpec, crossChildSpec);
        }
    }

    /** Measured length along the orientation, margins included. */
    private int mainSize(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return isVertical() ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private int crossSizeOf(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return isVertical() ? child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                : child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    void layoutChildren() {
        RecyclerView rv = recyclerView;
        for (RecyclerView.ViewHolder holder : rv.holders.values()) {
            if (!holder.inLayout) {
                continue;
            }
            View child = holder.itemView;
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int left;
            int top;
            if (isVertical()) {
                left = rv.getPaddingLeft() + holder.crossStart + lp.leftMargin;
                top = rv.getPaddingTop() + holder.mainStart + lp.topMargin;
            } else {
                left = rv.getPaddingLeft() + holder.mainStart + lp.leftMargin;
                top = rv.getPaddingTop() + holder.crossStart + lp.topMargin;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    void scrollBy(int delta) {
        if (extent < 0 || lineCount() == 0 || delta == 0) {
            return;
        }
        if (delta > 0) {
            moveAnchorForward(delta);
        } else {
            moveAnchorBack(-delta);
        }
        fill();
    }

    @Override
    boolean canScroll(int direction) {
        if (extent < 0) {
            return false;
        }
        if (direction < 0) {
            return anchorLine > 0 || anchorOffset > 0;
        }
        RecyclerView.ViewHolder last = null;
        for (RecyclerView.ViewHolder holder : recyclerView.holders.values()) {
            if (holder.inLayout) {
                last = holder;
            }
        }
        return last != null && (last.position < recyclerView.itemCount() - 1 || contentEnd > extent);
    }

    @Override
    int snapPosition(boolean forward) {
        int line = anchorLine;
        if (forward && anchorOffset > 0 && line < lineCount() - 1) {
            line++;
        }
        return line * spanCount;
    }
}
