/*
 * Dialog fragment that shows a caller-supplied dialog and forwards cancellation to an optional
 * listener. The public fields are meant to be set before the dialog is created.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

public final class ErrorDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // With no supplied dialog, turns off the fragment's own dialog showing and builds one
        // blank AlertDialog from the activity. That dialog is reused on later calls, and a missing
        // activity throws with "null reference".
        if (this.dialog == null) {
            setShowsDialog(false);
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(Objects.requireNonNull(getActivity(), "null reference")).create();
            }
            return alertDialog;
        }
        return this.dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
