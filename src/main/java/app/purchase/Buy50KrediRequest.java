/*
 * Volley POST request (method 1) sending productId buy50kredi and the purchase token as form
 * parameters. The token is read from the owner's purchase when Volley builds the request body.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Buy50KrediRequest extends com.android.volley.toolbox.StringRequest {

    public final PurchaseHandler owner;

    public Buy50KrediRequest(PurchaseHandler owner, String str, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getParams() {
        // Rebuilt on each call, so the token reflects the owner's purchase at send time.
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", "buy50kredi");
        params.put("token", this.owner.purchase.getPurchaseToken());
        return params;
    }

}
