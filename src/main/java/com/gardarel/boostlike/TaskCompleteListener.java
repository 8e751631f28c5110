/*
 * A completion listener for a Task with no result; it tests for success but acts on neither
 * outcome.
 */
package com.gardarel.boostlike;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
        }
    }
}
