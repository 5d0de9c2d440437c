/*
 * Refits the preview transform only when a layout pass changes the view finder's width or height,
 * reusing the buffer size the transformer already holds and the display's current rotation.
 */
package app.main;

import android.util.Size;
import android.view.TextureView;
import android.view.View;

/**
 * Refits the preview transform whenever the view finder is laid out with a new size.
 */
public class ViewFinderLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewTransformer transformer;
    public final TextureView viewFinder;

    public ViewFinderLayoutListener(PreviewTransformer transformer, TextureView viewFinder) {
        this.transformer = transformer;
        this.viewFinder = viewFinder;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Size newSize = new Size(right - left, bottom - top);
        // A move without a size change, such as bounds 0,0,100,200 to 10,10,110,210, keeps width
        // 100 and height 200 and skips the refit.
        if (newSize.getWidth() != oldRight - oldLeft || newSize.getHeight() != oldBottom - oldTop) {
            PreviewTransformer.updateTransform(transformer, viewFinder, PreviewOutputListener.displayRotation(viewFinder), transformer.bufferSize, newSize);
        }
    }
}
