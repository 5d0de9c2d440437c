// Stand-in for AndroidX PagerSnapHelper (androidx.recyclerview.widget): a released drag settles on one row.
package androidx.recyclerview.widget;

/**
 * Once attached, the list ends every drag by settling on a single row: the next one when the drag
 * went forward, otherwise the row that starts the viewport (see RecyclerView's touch handling).
 */
public class PagerSnapHelper {

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.snapHelper = this;
    }
}
