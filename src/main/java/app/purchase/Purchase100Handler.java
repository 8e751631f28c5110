package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

import c2.p_2.b_2;
import d6.f_2;

public final class Purchase100Handler implements b_2 {

    public final PurchaseHandler host;

    public Purchase100Handler(PurchaseHandler host) {
        this.host = host;
    }

    @Override
    public final void a(Object response) {
        String textResponse = (String) response;
        try {
            JSONObject jsonResponse = new JSONObject(textResponse);

            // Parsing json object response
            // response will be a json object
            String status = jsonResponse.getString("status");
            if (status.equals("true")) {
                f_2 databaseRef = host.activity.database.b("satis");
                satis data = new satis(String.valueOf(host.purchase.a()), "buy100kredi", host.activity.getIntent().getStringExtra("tutar100"), AppController.getInstance().label, host.activity.getIntent().getStringExtra("phonenumber"), host.purchase.c());
                databaseRef.g().h(data)
                        .addOnCompleteListener(new PurchaseRequestListener(this));
            } else {
                Toast.makeText(host.activity,host.activity.orderErrorMessage,Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
