package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.satis;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import util.FirebaseHelper;

import java.util.HashMap;

public final class OrderCompleteListener implements OnCompleteListener<Void> {
    public final Purchase1000Handler owner;
    public OrderCompleteListener(Purchase1000Handler purchase1000Handler) {
        super();
        this.owner = purchase1000Handler;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        d6.f_2 reference = owner.host.activity.database.b("users");
        d6.o_2 buy1000Callback = new d6.o_2() {

            @Override
            public final void b(d6.a_2 dataSnapshot) {
                if (dataSnapshot.a()) {
                    final User user = dataSnapshot.c(User.class);
                    if (!(user.getUserdurum()).equals("1")) {
                        throw new RuntimeException("This is a crash");
                    }

                    // An order id without the "GPA" prefix, unless the controller flag is set, locks the account
                    if (!String.valueOf(owner.host.purchase.a()).startsWith("GPA") && !owner.host.activity.getIntent().getStringExtra("gpacontroller").equals("1")) {
                        d6.h_2 firebaseDatabase = owner.host.activity.database;
                        d6.f_2 usersRef = FirebaseHelper.getRef(FirebaseHelper.buildPath("users/"), AppController.getInstance().label, firebaseDatabase);
                        HashMap<String, Object> updateMap = new HashMap<>();
                        updateMap.put("/coincount", -1);
                        updateMap.put("/lastorder", String.valueOf(owner.host.purchase.a()));
                        updateMap.put("/lastordertime", owner.host.purchase.c());
                        updateMap.put("/useronay", "0");
                        updateMap.put("/userdurum", "0");
                        usersRef.i(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {

                            @Override
                            public final void onComplete(Task<Void> task) {
                                d6.f_2 satisRef = owner.host.activity.database.b("satis");
                                satis satisData = new satis(
                                        String.valueOf(owner.host.purchase.a()),
                                        "buy1000kredi",
                                        owner.host.activity.getIntent().getStringExtra("tutar1000"),
                                        AppController.getInstance().label,
                                        owner.host.activity.getIntent().getStringExtra("phonenumber"),
                                        owner.host.purchase.c()
                                );

                                d6.f_2 ref = satisRef.g();
                                ref.h(satisData);
                            }
                        });
                    } else {
                        d6.f_2 satisRef = owner.host.activity.database.b(FirebaseHelper.buildPath("users/").append(AppController.getInstance().label).append("/satis").toString());
                        satis satisData = new satis(
                                String.valueOf(owner.host.purchase.a()),
                                "buy1000kredi",
                                owner.host.activity.getIntent().getStringExtra("tutar50"),
                                AppController.getInstance().label,
                                owner.host.activity.getIntent().getStringExtra("phonenumber"),
                                owner.host.purchase.c()
                        );
                        satisRef.g().h(satisData).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(Task<Void> task) {
                                d6.h_2 firebaseDatabase = owner.host.activity.database;
                                d6.f_2 usersRef = FirebaseHelper.getRef(FirebaseHelper.buildPath("users/"), AppController.getInstance().label, firebaseDatabase);
                                HashMap<String, Object> updateMap = new HashMap<>();
                                updateMap.put("/coincount", user.getCoincount() + 1200L);
                                updateMap.put("/lastorder", String.valueOf(owner.host.purchase.a()));
                                updateMap.put("/lastordertime", owner.host.purchase.c());
                                updateMap.put("/totalordervalue", user.getTotalordervalue() + 1000L);
                                usersRef.i(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public final void onComplete(Task<Void> task) {
                                        Toast.makeText(owner.host.activity, owner.host.activity.coins1000Message, 1).show();
                                        owner.host.activity.finishAfterDelay();
                                    }
                                });
                            }
                        });
                    }
                }
            }

            @Override
            public final void a(d6.b_2 databaseError) { }
        };

        reference.e(AppController.getInstance().label).b(buy1000Callback);
    }
}
