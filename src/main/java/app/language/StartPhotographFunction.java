/*
 * Kotlin callback that opens PhotographActivity and, in the same call, moves the main screen to
 * mode 3 using the layout manager given at construction.
 */
package app.language;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrivel.translator.MyApp;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.ui.photograph.PhotographActivity;

import kotlin.jvm.functions.Function0;

public final class StartPhotographFunction implements Function0 {
    public final MainActivity activity;
    public final LinearLayoutManager layoutManager;

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, PhotographActivity.class));
        // save receives a fixed label string before the mode changes.
        activity.viewModel.save("\u62cd\u7167\u7ffb\u8bd1");
        // mode is set before switchMode, so anything switchMode reads from the activity
        // already sees mode 3.
        activity.mode = 3;
        activity.switchMode(layoutManager, 3);
        MyApp.Companion.setCUTTINGMETHOD(0);
        // funAdapter is told to select index 2, while the mode just set is 3.
        activity.funAdapter.selectItem(2);
        // null is the Function0 result, so callers get nothing back.
        return null;
    }

    public StartPhotographFunction(MainActivity mainActivity, LinearLayoutManager linearLayoutManager) {
        this.activity = mainActivity;
        this.layoutManager = linearLayoutManager;
    }
}
