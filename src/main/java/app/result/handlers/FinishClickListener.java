package app.result.handlers;

import android.view.View;

import com.blankj.utilcode.util.h_2;
import com.talrivel.translator.ui.result.TranslationResultsActivity;

import storage.PreferenceStore;

public final class FinishClickListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public FinishClickListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    /**
     * History is stored under "jilu" before finish(), so it is saved while the activity still
     * exists.
     */
    @Override
    public final void onClick(View v) {
        PreferenceStore prefs = PreferenceStore.getInstance();
        prefs.putString("jilu", h_2.c(activity.history));
        activity.finish();
    }
}
