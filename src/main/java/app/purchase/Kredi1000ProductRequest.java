package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Kredi1000ProductRequest extends d2.i_2 {
    public final PurchaseHandler owner;

    public Kredi1000ProductRequest(PurchaseHandler owner, String baseUrl, c2.p_2.b_2 listener, c2.p_2.a_2 errorListener) {
        super(1, baseUrl, listener, errorListener);
        this.owner = owner;
    }

    // Parameters sent with the request: product id and purchase token.
    @Override
    public final Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", "buy1000kredi");
        params.put("token", owner.purchase.d());
        return params;
    }
}
