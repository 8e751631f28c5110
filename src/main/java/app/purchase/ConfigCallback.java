package app.purchase;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gardarel.boostlike.MainActivity;
import com.gardarel.boostlike.Others;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigCallback implements d6.o_2 {
    public final MainActivity activity;

    @Override
    public final void a(d6.b_2 purchaseError) {
    }

    @Override
    public final void b(d6.a_2 readyConfig) {
        Others purchasedata = readyConfig.c(Others.class);

        Log.d("appVersion", purchasedata.getAppVersion());

        if (15 < Integer.parseInt(purchasedata.getAppVersion())) {
            Toast.makeText(activity, activity.updateMessage, 1).show();
            activity.actionButton.setVisibility(View.VISIBLE);
        } else {
            if (purchasedata.getRootcontrol().equals("1")) {
                // Run the startup checks in parallel
                ExecutorService service = Executors.newFixedThreadPool(3);
                StartupTask firstTask = new StartupTask(activity, 0);
                CheckTask checkTask = new CheckTask(activity, 0);
                StartupTask secondTask = new StartupTask(activity, 1);
                service.submit(firstTask);
                service.submit(checkTask);
                service.submit(secondTask);
                service.shutdown();
            } else {
                activity.startAnimatedLoad();
            }
        }
    }

    public ConfigCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
