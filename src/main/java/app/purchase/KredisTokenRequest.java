/*
 * Volley request that posts a form with a fixed product id and the current purchase token, then
 * hands the text reply to the given listener.
 */
package app.purchase;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class KredisTokenRequest extends StringRequest {

    public final PurchaseHandler host;

    public KredisTokenRequest(PurchaseHandler host, String url, Response.Listener<String> responseListener, Response.ErrorListener emptyErrorListener2) {
        // Method 1 is Volley's POST, so getParams becomes the form-encoded body.
        super(1, url, responseListener, emptyErrorListener2);
        this.host = host;
    }


    @Override
    public final Map<String, String> getParams() {
        // Posting parameters to the url
        Map<String, String> params = new HashMap<String, String>();
        params.put("productId", "buy100kredi");
        // Read when the request is sent, so host.purchase must already be set by then.
        params.put("token", host.purchase.getPurchaseToken());
        return params;
    }
}
