package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class CoinPurchaseListener implements OnCompleteListener<Void> {
    public final Buy500ResponseListener parent;

    public CoinPurchaseListener(Buy500ResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        d6.f_2 lastUserRef = this.parent.owner.activity.database.b("users");
        d6.o_2 thisUserListener = new d6.o_2() {
            @Override
            public final void b(d6.a_2 dataSnapshot) {
                if (dataSnapshot.a()) {
                    User user = dataSnapshot.c(User.class);
                    if (!user.getUserdurum().equals("1")) {
                        throw new RuntimeException("This is a crash");
                    }
                    if (!String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.a()).startsWith("GPA") && !CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                        d6.h_2 database = CoinPurchaseListener.this.parent.owner.activity.database;
                        d6.f_2 myRef = a0.i_2.f(a0.i_2.n("users/"),
                                AppController.getInstance().uuid,
                                database);
                        HashMap<String, Object> postValues = new HashMap<>();
                        postValues.put("/coincount", -1);
                        postValues.put("/lastorder", String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.a()));
                        postValues.put("/lastordertime", CoinPurchaseListener.this.parent.owner.purchase.c());
                        postValues.put("/useronay", "0");
                        postValues.put("/userdurum", "0");
                        myRef.i(postValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                d6.f_2 myRef1 = CoinPurchaseListener.this.parent.owner.activity.database.b("satis");
                                satis satiss = new satis(String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.a()), "buy500kredi",
                                        CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("tutar1000"),
                                        AppController.getInstance().uuid,
                                        CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("phonenumber"),
                                        CoinPurchaseListener.this.parent.owner.purchase.c());
                                myRef1.g().h(satiss);
                            }
                        });
                    } else {
                        d6.f_2 myRef1 = CoinPurchaseListener.this.parent.owner.activity.database.b(a0.i_2.n("users/").append(AppController.getInstance().uuid).append("/satis").toString());
                        satis satiss = new satis(String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.a()), "buy500kredi",
                                CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("tutar50"),
                                AppController.getInstance().uuid,
                                CoinPurchaseListener.this.parent.owner.activity.getIntent().getStringExtra("phonenumber"),
                                CoinPurchaseListener.this.parent.owner.purchase.c());
                        myRef1.g().h(satiss).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                d6.h_2 database = CoinPurchaseListener.this.parent.owner.activity.database;
                                d6.f_2 myRef = a0.i_2.f(a0.i_2.n("users/"),
                                        AppController.getInstance().uuid,
                                        database);
                                HashMap<String, Object> postValues = new HashMap<>();
                                postValues.put("/coincount", (user.getCoincount() + 575L));
                                postValues.put("/lastorder", String.valueOf(CoinPurchaseListener.this.parent.owner.purchase.a()));
                                postValues.put("/lastordertime", CoinPurchaseListener.this.parent.owner.purchase.c());
                                postValues.put("/totalordervalue", (user.getTotalordervalue() + 500L));
                                myRef.i(postValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        Toast.makeText(CoinPurchaseListener.this.parent.owner.activity,
                                                CoinPurchaseListener.this.parent.owner.activity.coins500Message,
                                                Toast.LENGTH_LONG).show();
                                        CoinPurchaseListener.this.parent.owner.activity.finishPurchase();

                                    }
                                });
                            }
                        });
                    }
                }
            }
            @Override
            public final void a(d6.b_2 databaseError) {
            }
        };
        lastUserRef.e(AppController.getInstance().uuid).b(thisUserListener);
    }
}
