/*
 * Volley error listener that discards every error without logging or feedback.
 */
package app.purchase;

public final class EmptyErrorListenerD implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {}
}
