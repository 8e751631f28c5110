/*
 * Empty Volley error listener: when the follow-up request fails, the confirmation toast is simply
 * never shown and nothing else reacts.
 */
package com.gardarel.boostlike;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Ignores errors of the reklink request sent when the timer finishes
public final class NoOpRetryCallback implements Response.ErrorListener {
    public NoOpRetryCallback() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
