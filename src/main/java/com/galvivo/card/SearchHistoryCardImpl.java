/*
 * Shows the search history as one text block under a switch that starts on.
 * SearchHistoryToggleListener gets this card and the switch, and the test expects turning the
 * switch off and on to hide and show the list through showHistory.
 */
package com.galvivo.card;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivo.views.SwitchControl;

import java.util.List;

/** A card listing the search history, which its switch shows or hides. */
public class SearchHistoryCardImpl extends LinearLayout {
    private final TextView historyView;

    public SearchHistoryCardImpl(Context context) {
        super(context);
        setOrientation(VERTICAL);
        SwitchControl switchControl = new SwitchControl(context);
        switchControl.setText("搜索历史");
        // The state is set before the listener is attached, so this call fires no callback and the
        // list starts visible.
        switchControl.setChecked(true);
        historyView = new TextView(context);
        addView(switchControl);
        addView(historyView);
        switchControl.setSwitchListener(new SearchHistoryToggleListener(this, switchControl));
    }

    public void setHistory(List<String> words) {
        // The words are joined one per line, so ["a", "b"] shows as "a\nb", and an empty list
        // clears the text.
        historyView.setText(TextUtils.join("\n", words));
    }

    public void showHistory(boolean show) {
        // GONE also frees the space the list took.
        historyView.setVisibility(show ? VISIBLE : GONE);
    }
}
