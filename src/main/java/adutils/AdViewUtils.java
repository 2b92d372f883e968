/*
 * Holds a view helper that detaches a view from its parent.
 */
package adutils;

import android.view.View;
import android.view.ViewGroup;

public class AdViewUtils {

    /** Detaches the view from its parent so that it can be added to another; a null or parentless view is left alone. */
    public static void removeFromParent(View view) {
        // A view can have only one parent, and adding one that still has a parent throws.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
