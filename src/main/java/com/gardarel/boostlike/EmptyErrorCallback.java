/*
 * A Volley error listener whose failure handler does nothing, so each error is discarded.
 */
package com.gardarel.boostlike;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorCallback implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
