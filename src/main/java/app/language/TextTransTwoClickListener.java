package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class TextTransTwoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextTransTwoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only reports the textTrans2 event through the view model. No translation starts here.
        this.activity.viewModel.reportEvent("textTrans", "textTrans2", true);
    }
}
