/*
 * Sends a Volley POST whose form fields name the buy250kredi product and carry the token of the
 * purchase held by the given PurchaseHandler, which builds this request after a successful
 * acknowledgement.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Buy250KrediRequest extends com.android.volley.toolbox.StringRequest {
    public final PurchaseHandler purchaseHandler;

    public Buy250KrediRequest(PurchaseHandler handler, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        // 1 = POST
        super(1, url, listener, errorListener);
        this.purchaseHandler = handler;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("productId","buy250kredi");
        // The token is read when Volley asks for the body, not when the request is built.
        params.put("token", this.purchaseHandler.purchase.getPurchaseToken());
        return params;
    }
}
