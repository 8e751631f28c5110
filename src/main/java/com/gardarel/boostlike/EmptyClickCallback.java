/*
 * A Volley error listener that ignores every failed request, logging and showing nothing.
 */
package com.gardarel.boostlike;

import com.android.volley.Response;

public final class EmptyClickCallback implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
