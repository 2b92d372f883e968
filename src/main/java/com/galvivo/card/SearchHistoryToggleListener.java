package com.galvivo.card;

import com.galvivo.views.SwitchControl;

import unnamed.apkfx_2;

/**
 * Pairs a history card with its switch so the native onSwitchChanged can reach both; neither
 * reference changes afterwards.
 */
public final class SearchHistoryToggleListener implements SwitchControl.SwitchListener {
    public final SearchHistoryCardImpl historyCard;
    public final SwitchControl switchControl;

    // Binds this class's native methods.
    static {
        apkfx_2.classes2Init0(236);
    }

    public SearchHistoryToggleListener(SearchHistoryCardImpl historyCard, SwitchControl switchControl) {
        this.historyCard = historyCard;
        this.switchControl = switchControl;
    }

    @Override
    public final native void onSwitchChanged(boolean isOn);
}
