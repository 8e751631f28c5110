/*
 * Volley error listener that discards every error, leaving the failed request without any visible
 * effect.
 */
package app.purchase;

import com.android.volley.Response;

public final class EmptyErrorListenerB2 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Do nothing.
    }

}
