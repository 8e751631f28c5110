/*
 * Volley POST request that sends the 1000-credit product id and the purchase token to the given
 * URL as form parameters.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Kredi1000ProductRequest extends com.android.volley.toolbox.StringRequest {
    public final PurchaseHandler owner;

    public Kredi1000ProductRequest(PurchaseHandler owner, String baseUrl, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST, so getParams below becomes the request body.
        super(1, baseUrl, listener, errorListener);
        this.owner = owner;
    }

    // Parameters sent with the request: product id and purchase token.
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", "buy1000kredi");
        // Token is read from owner.purchase when Volley builds the body, not when the request is
        // created.
        params.put("token", owner.purchase.getPurchaseToken());
        return params;
    }
}
