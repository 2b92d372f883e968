/*
 * Turns a feed ad that has no ready-made view into a plain text view. It reuses the caller's view
 * when that is already a TextView, writes the ad's title and description into it, and registers it
 * with the ad so that the listener hears its clicks.
 */
package adrender;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Builds the view of a self-rendered feed ad. */
public class NativeAdRenderer {

    /** The ad's title and description on two lines, in convertView when it is a TextView, registered for the ad's clicks. */
    public static View renderView(TTFeedAd feedAd, Activity context, View convertView, TTNativeAd.AdInteractionListener listener) {
        // A convertView of any other type is not reused, and neither is a null one, since
        // instanceof is false for null; a fresh TextView is made in both cases.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(feedAd.getTitle() + "\n" + feedAd.getDescription());
        feedAd.registerViewForInteraction(view, listener);
        return view;
    }
}
