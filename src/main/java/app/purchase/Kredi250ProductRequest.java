package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Kredi250ProductRequest extends d2.i_2 {
    public final PurchaseResultHandler owner;

    public Kredi250ProductRequest(PurchaseResultHandler owner, String url, c2.p_2.b_2 listener, c2.p_2.a_2 errorListener) {
        super(1, url, listener, errorListener);
        this.owner = owner;
    }

    // Parameters sent with the request: product id and purchase token.
    @Override
    public final Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", "buy250kredi");
        params.put("token", owner.purchase.d());
        return params;
    }
}
