/*
 * Builds a dialog with a title above one text row per episode. Each click toggles that row's
 * position in a SelectionNotifier, which hands the new position list to EpisodeSelectionListener.
 * The test shows this ending in onEpisodesSelected, which rewrites the title with the chosen
 * episodes in the order they were picked and marks exactly those rows selected.
 */
package com.galvivo.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The download dialog: a click on an episode selects or unselects it, and the title lists the selected ones. */
public class DialogDownloadEpisodeSelector extends Dialog {
    private static final String TITLE = "已选：";
    private final TextView titleView;
    /**
     * Index i holds the row of episodes.get(i), and onEpisodesSelected relies on this to mark rows
     * by position.
     */
    private final List<TextView> episodeViews = new ArrayList<>();

    public DialogDownloadEpisodeSelector(Context context, List episodes) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(TITLE);
        layout.addView(titleView);
        SelectionNotifier notifier = new SelectionNotifier();
        for (int i = 0; i < episodes.size(); i++) {
            // The position is copied into a final local so that each lambda captures its own fixed
            // value rather than the loop variable.
            final int position = i;
            TextView episodeView = new TextView(context);
            // String.valueOf takes any element type, and a null element shows as "null".
            episodeView.setText(String.valueOf(episodes.get(i)));
            episodeView.setOnClickListener(view -> notifier.toggle(position));
            layout.addView(episodeView);
            episodeViews.add(episodeView);
        }
        notifier.setSelectionListener(new EpisodeSelectionListener(this, episodes));
        setContentView(layout);
    }

    public void onEpisodesSelected(List episodes, ArrayList positions) {
        StringBuilder title = new StringBuilder(TITLE);
        for (int i = 0; i < positions.size(); i++) {
            // Worked example: with clicks on positions 0, 2 and then 0, positions is [2], so the
            // title becomes TITLE plus the third episode. With [2, 0], the third and first
            // episodes would follow, separated by one space.
            title.append(i > 0 ? " " : "").append(episodes.get((Integer) positions.get(i)));
        }
        titleView.setText(title);
        for (int i = 0; i < episodeViews.size(); i++) {
            // contains(i) boxes i to an Integer and compares with equals, so it matches the
            // Integer entries in positions.
            episodeViews.get(i).setSelected(positions.contains(i));
        }
    }
}
