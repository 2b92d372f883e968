package com.galvivo.views;

import java.util.ArrayList;
import java.util.List;

import unnamed.apkfx_2;

public final class EpisodeSelectionListener implements SelectionNotifier.SelectionListener {
    public final DialogDownloadEpisodeSelector selector;
    public final List episodes;

    // Binds this class's native methods.
    static {
        apkfx_2.classes2Init0(326);
    }

    public EpisodeSelectionListener(DialogDownloadEpisodeSelector selector, List episodes) {
        this.selector = selector;
        // Stored by reference, not copied, so later changes to the caller's list are visible to
        // onSelectionChanged.
        this.episodes = episodes;
    }

    @Override
    public final native void onSelectionChanged(ArrayList positions);
}
