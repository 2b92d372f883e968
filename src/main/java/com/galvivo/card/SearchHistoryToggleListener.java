package com.galvivo.card;

import com.galvivo.views.SwitchControl;

/**
 * Pairs a history card with its switch so onSwitchChanged can reach both; neither
 * reference changes afterwards.
 */
public final class SearchHistoryToggleListener implements SwitchControl.SwitchListener {
    public final SearchHistoryCardImpl historyCard;
    public final SwitchControl switchControl;

    public SearchHistoryToggleListener(SearchHistoryCardImpl historyCard, SwitchControl switchControl) {
        this.historyCard = historyCard;
        this.switchControl = switchControl;
    }

    @Override
    public final void onSwitchChanged(boolean isOn) {
        historyCard.showHistory(isOn);
    }
}
