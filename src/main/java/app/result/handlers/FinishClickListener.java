/*
 * Closes the results screen after saving the activity's history as JSON in AppPreferences under
 * the key "jilu". The write comes first so the list is stored before the activity finishes.
 */
package app.result.handlers;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.talrivel.translator.ui.result.TranslationResultsActivity;

import prefs.AppPreferences;

public final class FinishClickListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public FinishClickListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.putString("jilu", GsonUtils.toJson(activity.history));
        activity.finish();
    }
}
