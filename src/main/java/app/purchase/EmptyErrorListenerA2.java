/*
 * Volley error listener that drops every error, so a failed request raises no callback or user
 * message.
 */
package app.purchase;

import com.android.volley.Response;

public final class EmptyErrorListenerA2 implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Do nothing.
    }
}
