package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class TextTransOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextTransOneClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only reports the textTrans1 event through the view model. No translation starts here.
        this.activity.viewModel.reportEvent("textTrans", "textTrans1", true);
    }
}
