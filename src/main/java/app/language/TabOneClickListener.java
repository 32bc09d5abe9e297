/*
 * Opens the activity's language picker for the left language view, passing 1 as the side selector;
 * the right tab passes 2.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class TabOneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabOneClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.showLanguagePicker(mainActivity.mainBinding.languageLeft, 1);
    }
}
