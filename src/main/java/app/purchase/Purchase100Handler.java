/*
 * Handles the server's reply for one purchase tier by parsing it as JSON. When status reads
 * "true", it records the sale in the database and passes completion to a PurchaseRequestListener.
 * Any other status shows the activity's error toast.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.satis;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.google.firebase.database.DatabaseReference;

public final class Purchase100Handler implements Response.Listener<String> {

    public final PurchaseHandler host;

    public Purchase100Handler(PurchaseHandler host) {
        this.host = host;
    }

    @Override
    public final void onResponse(String response) {
        String textResponse = (String) response;
        try {
            // Malformed JSON or a missing "status" key throws JSONException, which is only logged,
            // so the user sees nothing.
            JSONObject jsonResponse = new JSONObject(textResponse);

            // Parsing json object response
            // response will be a json object
            String status = jsonResponse.getString("status");
            if (status.equals("true")) {
                // push() makes a new child key each time, so two successful replies store two
                // separate records.
                DatabaseReference databaseRef = host.activity.database.getReference("satis");
                // The intent extras are read as given, and a missing "tutar100" or "phonenumber"
                // extra is stored as null.
                satis data = new satis(String.valueOf(host.purchase.getOrderId()), "buy100kredi", host.activity.getIntent().getStringExtra("tutar100"), AppController.getInstance().label, host.activity.getIntent().getStringExtra("phonenumber"), host.purchase.getPurchaseTime());
                databaseRef.push().setValue(data)
                        .addOnCompleteListener(new PurchaseRequestListener(this));
            } else {
                Toast.makeText(host.activity,host.activity.orderErrorMessage,Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
