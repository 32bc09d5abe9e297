/*
 * Reads the activity's resultText aloud through TextSpeaker when the view is tapped. The field is
 * read at tap time, so the latest result is spoken.
 */
package app.result.handlers;

import android.view.View;

import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.TextSpeaker;

public final class ResultActionListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public ResultActionListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TextSpeaker.speak(activity, activity.resultText);
    }
}
