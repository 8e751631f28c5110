/*
 * Runs one of two UI steps on a MainActivity, chosen by the task id given at construction. Id 0
 * shows a toast with the activity's uygunluk text and opens its yükleniyor dialog. Any other id
 * closes that dialog and then either shows the login error or starts the animated load. The
 * returned string only labels which step ran.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.MainActivity;

import java.util.concurrent.Callable;

public final class MainTaskCallable implements Callable {
    public final int taskId;
    public final MainActivity activity;

    public MainTaskCallable(MainActivity activity, int indexIn) {
        this.taskId = indexIn;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        int index = this.taskId;
        switch(index) {
            case 0:
                MainActivity shownActivity = this.activity;
                Toast.makeText(shownActivity, shownActivity.uygunluk, Toast.LENGTH_LONG).show();
                shownActivity.yükleniyor.show();
                return "Görev 1 tamamlandı";
            default:
                MainActivity current = this.activity;
                // The dialog is dismissed only when the activity is not finishing, the dialog
                // exists and it is showing.
                if (!current.isFinishing() && current.yükleniyor != null && current.yükleniyor.isShowing()) {
                    current.yükleniyor.dismiss();
                }

                // An unsafeFindings count of one or more shows loginerror in place of calling
                // startAnimatedLoad.
                if (current.unsafeFindings >= 1) {
                    Toast.makeText(current, current.loginerror, Toast.LENGTH_LONG).show();
                } else {
                    current.startAnimatedLoad();
                }

                return "Görev 3 tamamlandı";
        }
    }
}
