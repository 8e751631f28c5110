/*
 * Volley POST request, queued by PurchaseResultHandler for a buy500kredi purchase, that sends the
 * product id and purchase token as form parameters.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Kredi500ProductRequest extends com.android.volley.toolbox.StringRequest {
    public final PurchaseResultHandler owner;

    public Kredi500ProductRequest(PurchaseResultHandler owner, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        // Method code 1 is Volley's POST, which makes Volley send getParams as the form body.
        super(1, url, listener, errorListener);
        this.owner = owner;
    }

    // Parameters sent with the request: product id and purchase token.
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", "buy500kredi");
        // Token comes from the owning handler's purchase when the body is built.
        params.put("token", owner.purchase.getPurchaseToken());
        return params;
    }

}
