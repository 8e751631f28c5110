package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Buy250KrediRequest extends d2.i_2 {
    public final PurchaseHandler purchaseHandler;

    public Buy250KrediRequest(PurchaseHandler handler, String url, c2.p_2.b_2 listener, c2.p_2.a_2 errorListener) {
        // 1 = POST
        super(1, url, listener, errorListener);
        this.purchaseHandler = handler;
    }

    @Override
    public final Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("productId","buy250kredi");
        params.put("token", this.purchaseHandler.purchase.d());
        return params;
    }
}
