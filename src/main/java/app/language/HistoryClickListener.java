/*
 * Saves the activity's history entries to preferences as JSON under the key jilu, then opens the
 * personal center screen.
 */
package app.language;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;

import prefs.AppPreferences;

public final class HistoryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HistoryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // With an empty subsetList nothing is written, so previously saved JSON stays as it was.
        if (mainActivity.subsetList.size() != 0) {
            AppPreferences.getInstance().put("jilu", GsonUtils.toJson(mainActivity.subsetList));
        }
        mainActivity.startActivity(new Intent(mainActivity, PersonalCenterActivity.class));
    }
}
