package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class Buy1000KrediRequest extends d2.i_2 {

    public final PurchaseResultHandler owner;

    public Buy1000KrediRequest(PurchaseResultHandler owner, String str, c2.p_2.b_2 responseListener, c2.p_2.a_2 errorListener) {
        super(1, str, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> l() {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", "buy1000kredi");
        params.put("token", this.owner.purchase.d());
        return params;
    }
}
