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
        // Only checks the textTrans permission, which posts the textTrans2 event. No translation
        // starts here.
        this.activity.viewModel.checkPermission("textTrans", "textTrans2", true);
    }
}
