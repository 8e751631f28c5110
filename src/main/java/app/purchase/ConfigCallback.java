/*
 * Reacts to a database read of the app config. If the reported app version is newer, it shows a
 * notice and reveals devamet. Otherwise the config's root-control flag decides between running the
 * device check and starting the animated load.
 */
package app.purchase;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gardarel.boostlike.MainActivity;
import com.gardarel.boostlike.Others;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigCallback implements com.google.firebase.database.ValueEventListener {
    public final MainActivity activity;

    @Override
    public final void onCancelled(com.google.firebase.database.DatabaseError error) {
    }

    @Override
    public final void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        Others others = snapshot.getValue(Others.class);

        Log.d("appVersion", others.getAppVersion());

        // Integer.parseInt throws on a non-numeric version. A value such as "16" takes this branch
        // and "15" does not.
        if (15 < Integer.parseInt(others.getAppVersion())) {
            Toast.makeText(activity, activity.guncelgir, Toast.LENGTH_LONG).show();
            activity.devamet.setVisibility(View.VISIBLE);
        } else {
            // Only the exact string "1" enables the check; any other value goes straight to the
            // animated load.
            if (others.getRootcontrol().equals("1")) {
                // Show the notice here, run the device check on one worker thread, then decide on the main thread
                ExecutorService service = Executors.newFixedThreadPool(1);
                MainTaskCallable firstTask = new MainTaskCallable(activity, 0);
                CheckTask checkTask = new CheckTask(activity, 0);
                MainTaskCallable secondTask = new MainTaskCallable(activity, 1);
                firstTask.call();
                service.submit(checkTask);
                // The single worker runs tasks in submit order, so secondTask starts only after
                // checkTask has finished counting findings, and it then runs on the UI thread.
                service.submit(() -> activity.runOnUiThread(secondTask::call));
                // shutdown lets both queued tasks finish but accepts no new ones.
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
