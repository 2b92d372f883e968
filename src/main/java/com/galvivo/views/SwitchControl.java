/*
 * Wraps Switch so that callers get only the new on/off state.
 */
package com.galvivo.views;

import android.content.Context;
import android.widget.Switch;

/** A switch that tells its listener each time it is turned on or off. */
public class SwitchControl extends Switch {

    public interface SwitchListener {
        void onSwitchChanged(boolean isOn);
    }

    public SwitchControl(Context context) {
        super(context);
    }

    public void setSwitchListener(SwitchListener listener) {
        // Null clears the underlying listener, and each call replaces the previous one; setChecked
        // calls that change the state reach the listener too.
        setOnCheckedChangeListener(listener == null ? null : (button, isOn) -> listener.onSwitchChanged(isOn));
    }
}
