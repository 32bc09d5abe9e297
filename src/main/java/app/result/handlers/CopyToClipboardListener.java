/*
 * Copies the activity's resultText to the system clipboard as plain text. It then shows a
 * full-width dialog at the top of the screen as a notice and closes it after two seconds through
 * DismissDialogTask.
 */
package app.result.handlers;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talrivel.translator.ui.result.TranslationResultsActivity;

import java.util.Timer;

public final class CopyToClipboardListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public CopyToClipboardListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", activity.resultText));
        Dialog toastDialog = new Dialog(activity, 2131951912);
        View inflate = View.inflate(activity, 2131492946, null);
        toastDialog.setContentView(inflate);

        Window window = toastDialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        toastDialog.show();
        Timer timer=new Timer();
        // The task receives its own Timer so it can cancel it after dismissing the dialog. A new
        // Timer is made on each tap.
        timer.schedule(new DismissDialogTask(toastDialog, timer), 2000);
    }
}
