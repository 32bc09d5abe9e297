/*
 * Opens the activity's language picker for the right language view, passing 2 as the side
 * selector; the left tab passes 1.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

public final class TabTwoClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TabTwoClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.showLanguagePicker(mainActivity.mainBinding.languageRight, 2);
    }
}
