package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import util.FirebaseHelper;

/**
 * Runs once the 250-credit sale is stored under "satis". Unless the order id starts with "GPA"
 * or gpacontroller is "1", the account is flagged and disabled; otherwise the sale is stored
 * under the user and 280 coins are credited.
 */
public final class OrderCompleteListener2 implements OnCompleteListener<Void> {
    public final PurchaseResponseListener owner;

    public OrderCompleteListener2(PurchaseResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        owner.owner.activity.database.b("users").e(AppController.getInstance().label).b(new d6.o_2() {
                @Override
                public final void b(d6.a_2 dataSnapshot) {
                    if (dataSnapshot.a()) {
                        User user = dataSnapshot.c(User.class);
                        if (!user.getUserdurum().equals("1")) {
                            throw new RuntimeException("This is a crash");
                        }
                        if (!String.valueOf(owner.owner.purchase.a()).startsWith("GPA") && !owner.owner.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                            d6.h_2 database = owner.owner.activity.database;
                            d6.f_2 ref = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, database);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("/coincount", -1);
                            hashMap.put("/lastorder", String.valueOf(owner.owner.purchase.a()));
                            hashMap.put("/lastordertime", owner.owner.purchase.c());
                            hashMap.put("/useronay", "0");
                            hashMap.put("/userdurum", "0");
                            ref.i(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public final void onComplete(Task<Void> task) {
                                    d6.f_2 ref2 = owner.owner.activity.database.b("satis");
                                    satis satis = new satis(String.valueOf(owner.owner.purchase.a()), "buy250kredi", owner.owner.activity.getIntent().getStringExtra("tutar1000"), AppController.getInstance().label, owner.owner.activity.getIntent().getStringExtra("phonenumber"), owner.owner.purchase.c());
                                    ref2.g().h(satis);
                                }
                            });
                            return;
                        }
                        d6.f_2 ref3 = owner.owner.activity.database.b(FirebaseHelper.newPath("users/").append(AppController.getInstance().label).append("/satis").toString());
                        satis satis2 = new satis(String.valueOf(owner.owner.purchase.a()), "buy250kredi", owner.owner.activity.getIntent().getStringExtra("tutar50"), AppController.getInstance().label, owner.owner.activity.getIntent().getStringExtra("phonenumber"), owner.owner.purchase.c());
                        ref3.g().h(satis2).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                d6.h_2 database = owner.owner.activity.database;
                                d6.f_2 ref = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, database);
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("/coincount", user.getCoincount() + 280L);
                                hashMap.put("/lastorder", String.valueOf(owner.owner.purchase.a()));
                                hashMap.put("/lastordertime", owner.owner.purchase.c());
                                hashMap.put("/totalordervalue", user.getTotalordervalue() + 250L);
                                ref.i(hashMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        String message = owner.owner.activity.orderSuccessMessage;
                                        Toast.makeText(owner.owner.activity, message, Toast.LENGTH_LONG).show();
                                        owner.owner.activity.finishAfterDelay();
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public final void a(d6.b_2 databaseError) {
                }
            });
    }
}
