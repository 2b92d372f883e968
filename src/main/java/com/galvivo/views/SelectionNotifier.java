/*
 * Keeps the selected positions as a toggle list in selection order and hands a copy of the list to
 * one listener after every toggle.
 */
package com.galvivo.views;

import java.util.ArrayList;

/** Keeps the selected positions in the order they were selected and tells its listener of each change. */
public class SelectionNotifier {
    private final ArrayList<Integer> selected = new ArrayList<>();
    private SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged(ArrayList positions);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** Selects an unselected position, or unselects a selected one. */
    public void toggle(int position) {
        // remove(Integer) removes by value, whereas remove(int) would remove by index. It returns
        // false only when the position was absent, and only then is the position appended, so
        // entries stay unique.
        if (!selected.remove(Integer.valueOf(position))) {
            selected.add(position);
        }
        if (listener != null) {
            // The listener gets a copy, so it can keep or change the list without affecting this
            // one.
            listener.onSelectionChanged(new ArrayList<>(selected));
        }
    }
}
