/*
 * Forwards each selection change to the episode selector, along with the episode list given at
 * construction and the newly selected positions.
 */
package com.galvivo.views;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeSelectionListener implements SelectionNotifier.SelectionListener {
    public final DialogDownloadEpisodeSelector selector;
    /**
     * Final, so every callback passes this same list reference.
     */
    public final List episodes;

    public EpisodeSelectionListener(DialogDownloadEpisodeSelector selector, List episodes) {
        this.selector = selector;
        this.episodes = episodes;
    }

    @Override
    public final void onSelectionChanged(ArrayList positions) {
        selector.onEpisodesSelected(episodes, positions);
    }
}
