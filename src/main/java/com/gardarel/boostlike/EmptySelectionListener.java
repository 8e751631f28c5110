/*
 * Implements both spinner selection callbacks with empty bodies, so a spinner given it does
 * nothing when an item is picked or the selection clears.
 */
package com.gardarel.boostlike;

import android.view.View;
import android.widget.AdapterView;

public final class EmptySelectionListener implements AdapterView.OnItemSelectedListener {
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
