package app.purchase;

import c2.p_2.a_2;
import c2.p_2.b_2;
import d2.i_2;

import java.util.HashMap;
import java.util.Map;

public final class KredisTokenRequest extends i_2 {

    public final PurchaseHandler host;

    public KredisTokenRequest(PurchaseHandler host, String url, b_2 responseListener, a_2 emptyErrorListener2) {
        super(1, url, responseListener, emptyErrorListener2);
        this.host = host;
    }


    @Override
    public final Map<String, String> l() {
        // Posting parameters to the url
        Map<String, String> params = new HashMap<String, String>();
        params.put("productId", "buy100kredi");
        params.put("token", host.purchase.d());
        return params;
    }
}
