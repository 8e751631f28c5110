/*
 * Volley request that sends the purchase token for the buy1000kredi product as form parameters.
 * Method 1 is POST, and Volley calls getParams while building the body, so the token is read from
 * the owner's purchase at send time.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Buy1000KrediRequest extends com.android.volley.toolbox.StringRequest {

    public final PurchaseResultHandler owner;

    public Buy1000KrediRequest(PurchaseResultHandler owner, String str, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(1, str, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getParams() {
        // A fresh map is built on every call, so the parameters always reflect the owner's current
        // purchase.
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", "buy1000kredi");
        params.put("token", this.owner.purchase.getPurchaseToken());
        return params;
    }
}
