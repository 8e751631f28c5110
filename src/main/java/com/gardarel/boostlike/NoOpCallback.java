/*
 * Empty Volley error listener: a failed request leaves no log, no retry and no message, and
 * nothing already written is rolled back.
 */
package com.gardarel.boostlike;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Ignores errors of the reklink request that saves the order
public final class NoOpCallback implements Response.ErrorListener {
    public NoOpCallback() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
